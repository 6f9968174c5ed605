/*
 * Suspension frame that keeps the locals of a suspended call alive across its suspension points.
 * When resumed, it re-enters ApiSequencer.fetchPage with this frame.
 */
package api.sequencer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.Deferred;

@DebugMetadata(c = "welbemex.kurogo.api.updated.ApiSequencer", f = "ApiSequencer.kt", l = {535, 556, 564}, m = "doHelloRequest")
public final class DoHelloRequestContinuation extends ContinuationImpl {
    public Object savedState0;
    public Object savedState1;
    public AppConfig helloResponse;
    public Deferred sharedState;
    public Object result;
    public int label;
    public final ApiSequencer sequencer;

    public DoHelloRequestContinuation(ApiSequencer apiSequencer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.sequencer = apiSequencer;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this frame as being resumed. Kotlin suspend functions
        // test that bit so they reuse the frame instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return ApiSequencer.fetchPage(this.sequencer, null, null, this);
    }
}
