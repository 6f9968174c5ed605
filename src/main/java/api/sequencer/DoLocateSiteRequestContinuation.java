/*
 * Stores the suspended state of doLocateSiteRequest; when its awaited request completes,
 * invokeSuspend records the outcome and calls doLocateSiteRequest again so it can carry on from
 * the saved point.
 */
package api.sequencer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "welbemex.kurogo.api.updated.ApiRequests",
    f = "ApiRequests.kt",
    l = {109},
    m = "doLocateSiteRequest"
)
public final class DoLocateSiteRequestContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final ApiRequests apiRequests;

    public DoLocateSiteRequestContinuation(ApiRequests apiRequests, ContinuationImpl continuation) {
        super(continuation);
        this.apiRequests = apiRequests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this object as a resumption, so the method continues from its stored
        // state rather than starting afresh with the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.apiRequests.doLocateSiteRequest(null, null, this);
    }
}
