/*
 * Shared one-argument identity function.
 */
package m4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class m_2$b extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * m_2.a compares against this exact instance to choose distinctUntilChanged over
     * distinctUntilChangedBy.
     */
    public static final m_2$b c = new m_2$b(1);

    @Override
    public final Object invoke(Object x) {
        return x;
    }

    public m_2$b(int arity) {
        super(arity);
    }
}
