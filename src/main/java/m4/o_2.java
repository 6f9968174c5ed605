/*
 * Continuation object for FlowKt.catchImpl. On resume it stores the result in d, sets the top bit
 * of e, and calls catchImpl again with itself as the continuation; c holds an object reference
 * across the suspension.
 */
package m4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt", f = "Errors.kt", l = 156, m = "catchImpl")
public final class o_2<T> extends ContinuationImpl {
    public Ref.ObjectRef c;
    public Object d;
    public int e;

    /**
     * Package-private and always throws; only the continuation constructor builds one.
     */
    o_2() {
        super(null);
        throw null;
    }

    public o_2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.d = result;
        // Setting the sign bit marks this call as a resumption, so it continues from this object
        // instead of starting over.
        e |= Integer.MIN_VALUE;
        return FlowKt.catchImpl(null, null, this);
    }
}
