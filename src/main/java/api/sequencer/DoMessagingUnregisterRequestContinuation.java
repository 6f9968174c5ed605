/*
 * Carries the suspended state of doMessagingUnregisterRequest; when the awaited call completes,
 * invokeSuspend keeps the outcome in result and re-enters the method with this object to finish
 * the work.
 */
package api.sequencer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "welbemex.kurogo.api.updated.ApiRequests",
    f = "ApiRequests.kt",
    l = {202},
    m = "doMessagingUnregisterRequest"
)
public final class DoMessagingUnregisterRequestContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ApiRequests apiRequests;

    public DoMessagingUnregisterRequestContinuation(ApiRequests apiRequests, ContinuationImpl continuation) {
        super(continuation);

        this.apiRequests = apiRequests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Setting the sign bit signals a resumption, so the method continues from the stored state
        // instead of treating the null arguments as a fresh request.
        this.label |= Integer.MIN_VALUE;
        return this.apiRequests.doMessagingUnregisterRequest(null, null, this);
    }
}
