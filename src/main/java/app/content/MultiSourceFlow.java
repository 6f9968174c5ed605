/*
 * A Flow built from one untyped source whose use depends on kind. Kinds 0, 1, 3 and the default
 * cast the source to ApiCacheKeyPolicy, FilteredLoginFlow, Flow and FlowAdapter in turn and
 * collect it through a collector wrapping the downstream one, while kind 2 emits the source itself
 * as the only value. Each branch hands back the suspension marker unchanged and returns Unit
 * otherwise.
 */
package app.content;

import api.sequencer.FilterSuccessCollector;
import api.sequencer.FlowAdapter;
import app.auth.AuthResultMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MultiSourceFlow implements Flow {
    public final int kind;
    public final Object source;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        Object flow;
        switch (this.kind) {
            case 0:
                // The cast happens at collect time, so a source of the wrong type only fails when
                // this branch is collected.
                flow = ((ApiCacheKeyPolicy) this.source).collect(new MessagingFlagCollector<>(flowCollector), continuation2);
                if (flow != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return flow;
            case 1:
                flow = ((FilteredLoginFlow) this.source).collect(new PageVisibilityMapFlow(flowCollector), continuation2);
                if (flow != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return flow;
            case 2:
                // Kind 2 makes a one-element flow: the stored object is emitted once and
                // collection ends, e.g. a String source yields exactly that String.
                flow = flowCollector.emit(this.source, continuation2);
                if (flow != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return flow;
            case 3:
                flow = ((Flow) this.source).collect(new FilterSuccessCollector<>(flowCollector), continuation2);
                if (flow != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return flow;
            default:
                flow = ((FlowAdapter) this.source).collect(new AuthResultMapper<>(flowCollector), continuation2);
                if (flow != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return flow;
        }
    }

    /**
     * The source is stored untyped; only kind decides how collect treats it.
     */
    public MultiSourceFlow(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }
}
