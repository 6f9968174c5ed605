/*
 * Carries the suspended state of doMessagingRegisterRequest between its start and the completion
 * of the awaited call; invokeSuspend then stores the outcome and re-enters the method with this
 * continuation.
 */
package api.sequencer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "welbemex.kurogo.api.updated.ApiRequests",
    f = "ApiRequests.kt",
    l = {180},
    m = "doMessagingRegisterRequest"
)
public final class DoMessagingRegisterRequestContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final ApiRequests apiRequests;

    public DoMessagingRegisterRequestContinuation(ApiRequests apiRequests, ContinuationImpl continuation) {
        super(continuation);

        this.apiRequests = apiRequests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        // The sign bit marks the resume, so the method takes its progress from this object and not
        // from the null arguments passed alongside it.
        this.label |= Integer.MIN_VALUE;

        return this.apiRequests.doMessagingRegisterRequest(null, null, this);
    }
}
