/*
 * Holds the suspended state of doMenusRequest; on resumption invokeSuspend saves the delivered
 * outcome and calls doMenusRequest again with this object so the request can finish.
 */
package api.sequencer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "welbemex.kurogo.api.updated.ApiRequests",
    f = "ApiRequests.kt",
    l = {59},
    m = "doMenusRequest"
)
public final class DoMenusRequestContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final ApiRequests apiRequests;

    public DoMenusRequestContinuation(ApiRequests apiRequests, ContinuationImpl continuation) {
        super(continuation);

        this.apiRequests = apiRequests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit tells doMenusRequest that this continuation is resuming, so it
        // reuses it instead of beginning a new call with the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.apiRequests.doMenusRequest(null, this);
    }
}
