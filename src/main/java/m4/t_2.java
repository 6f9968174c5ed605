/*
 * Continuation object for CustomTabsPackageResolver.emitAbort. On resume it stores the result in
 * d, sets the top bit of e, and calls emitAbort again with itself; c holds a flow collector across
 * the suspension.
 */
package m4;

import app.browser.util.CustomTabsPackageResolver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__LimitKt", f = "Limit.kt", l = 73, m = "emitAbort$FlowKt__LimitKt")
public final class t_2<T> extends ContinuationImpl {
    public FlowCollector c;
    public Object d;
    public int e;

    /**
     * Package-private and always throws; only the continuation constructor builds one.
     */
    t_2() {
        super(null);
        throw null;
    }

    public t_2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.d = result;
        e |= Integer.MIN_VALUE;
        CustomTabsPackageResolver.emitAbort(null, null, this);
        // emitAbort's return value is dropped and the suspension marker is returned, so the caller
        // stays suspended whatever emitAbort produced.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
