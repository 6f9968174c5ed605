package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the suspended state of the router's executeRequest: label tracks the suspension point and
 * result receives the resumed value. On resume it sets the sign bit of label and re-enters
 * executeRequest with this continuation.
 */
@DebugMetadata(c = "welbemex.kurogo.content.ContentRequestRunner", f = "ContentRequestRunner.kt", l = {155, 164}, m = "executeRequest")
public final class ExecuteRequestContinuation extends ContinuationImpl {
    public Object firstResult;
    public final ContentRouter runner;
    public int label;
    public Object result;

    public ExecuteRequestContinuation(ContentRouter contentRequestRunner, ContinuationImpl continuation) {
        super(continuation);
        this.runner = contentRequestRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.runner.executeRequest(null, false, this);
    }
}
