package m4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class m_2 {
    public static final m_2$b a_5 = m_2$b.c;
    public static final m_2$a b_5 = m_2$a.c;

    public static final d_2 a(final f_2 flow, final Function1 keySelector, final Function2 areEquivalent) {
        if (flow instanceof d_2) {
            final d_2 distinctFlow = (d_2) flow;
            if (distinctFlow.d == keySelector && distinctFlow.e == areEquivalent) {
                return (d_2) flow;
            }
        }
        return new d_2<>(flow, keySelector, areEquivalent);
    }
}
