/*
 * Keeps the suspended state of the runner's run call so that, once an awaited step completes,
 * invokeSuspend stores the outcome here and re-enters run with this continuation to continue where
 * it stopped.
 */
package api.sequencer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "welbemex.kurogo.api.updated.ApiRequestRunner",
    f = "ApiRequestRunner.kt",
    l = {40, 43},
    m = "run"
)
public final class ApiRequestRunnerRunContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final ApiRequestRunner runner;

    public ApiRequestRunnerRunContinuation(ApiRequestRunner runner, ContinuationImpl continuation) {
        super(continuation);

        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumption, so run picks up its saved
        // progress from it rather than starting over with the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.runner.run(null, this);
    }
}
