/*
 * Holds the saved state of a suspended collectWithTimeoutOnFirst call. Its fields keep the
 * collector, flow, function and resume point between suspensions, and invokeSuspend re-enters that
 * function with this object once the suspended work completes.
 */
package app.extensions;

import app.flow.FlowTimeoutsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * Continuation of collectWithTimeoutOnFirst.
 */
@DebugMetadata(
        c = "welbemex.kurogo.extensions.FlowExtensionsKt",
        f = "FlowExtensions.kt",
        l = {22, 26, 29},
        m = "collectWithTimeoutOnFirst")
public final class CollectWithTimeoutOnFirstContinuation<T> extends
        ContinuationImpl {
    public Object result;
    public int label;
    public SuspendLambda collector;
    public Flow flow;
    public Function2 function;

    public CollectWithTimeoutOnFirstContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit marks this as a resumption, so the re-entered function continues
        // from label instead of starting a new call.
        this.label |= 0x80000000;
        return FlowTimeoutsKt.collectWithTimeout
                (null, 0L, null, null, this);
    }
}
