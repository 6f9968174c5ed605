/*
 * Holds the suspended state of doSiteConfigRequest; once the awaited request finishes,
 * invokeSuspend saves its outcome and calls the method again with this object so it resumes from
 * the saved point.
 */
package api.sequencer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "welbemex.kurogo.api.updated.ApiRequests",
    f = "ApiRequests.kt",
    l = {75},
    m = "doSiteConfigRequest"
)
public final class DoSiteConfigRequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiRequests apiRequests;

    public DoSiteConfigRequestContinuation(ApiRequests apiRequests, ContinuationImpl continuation) {
        super(continuation);
        this.apiRequests = apiRequests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit identifies the call as a resume, so the method reads its state from this
        // object rather than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.apiRequests.doSiteConfigRequest(null, null, this);
    }
}
