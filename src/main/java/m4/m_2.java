package m4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class m_2 {
    public static final m_2$b a_5 = m_2$b.c;
    public static final m_2$a b_5 = m_2$a.c;

    public static final Flow a(final Flow flow, final Function1 keySelector, final Function2 areEquivalent) {
        // The library's DistinctFlowImpl is private: its public operators build it (and hand back a
        // flow that is already distinct by the same selector and equivalence unchanged). Its
        // callers pass either the default key selector or the default equivalence.
        if (keySelector == a_5) {
            return FlowKt.distinctUntilChanged(flow, areEquivalent);
        }
        return FlowKt.distinctUntilChangedBy(flow, keySelector);
    }
}
