/*
 * Keeps the state of a suspended loadAndEmit call on the outer hello collector; on resumption
 * invokeSuspend saves the delivered value and calls loadAndEmit again with this object.
 */
package api.sequencer;

import kotlinx.coroutines.channels.ProducerScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "welbemex.kurogo.api.updated.ApiSequencer$_helloRequestStatus$1$3$2",
    f = "ApiSequencer.kt",
    l = {
        202,
        202
    },
    m = "emit"
)
public final class HelloRequestStatusEmitContinuation extends ContinuationImpl {
    public Object value;

    public ApiSequencer sequencer;

    public ProducerScope flowCollector;

    public int label;

    public final HelloResponseCollector<Object> outer;

    public HelloRequestStatusEmitContinuation(HelloResponseCollector<Object> outer, Continuation<? super HelloRequestStatusEmitContinuation> continuation2) {
        super((Continuation) continuation2);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flagging the sign bit tells loadAndEmit that this continuation is resuming, so it picks
        // up from its stored label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadAndEmit(this);
    }
}
