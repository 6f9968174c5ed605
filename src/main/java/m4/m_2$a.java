/*
 * Shared two-argument function that reports, as a boxed Boolean, whether two values are equal,
 * treating nulls safely.
 */
package m4;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class m_2$a extends Lambda implements Function2 {

    /**
     * The single shared instance, which m_2 also holds as b_5.
     */
    public static final m_2$a c = new m_2$a(2);

    @Override
    public final Object invoke(Object instance, Object other) {
        // Null equals only null; otherwise the result is instance.equals(other).
        return Intrinsics.areEqual(instance, other);
    }

    public m_2$a(int arity) {
        super(arity);
    }
}
