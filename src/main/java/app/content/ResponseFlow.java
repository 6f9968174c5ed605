/*
 * A Flow that collects its upstream through a collector picked by kind: ApiResponse for 0,
 * UiEventFlow for 1, and MenuMapCollector over a StateFlow for any other value.
 */
package app.content;

import api.sequencer.MenuMapCollector;
import app.navigation.UiEventFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ResponseFlow implements Flow {
    public final int kind;
    public final Flow flow;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                Object collect = this.flow.collect(new ApiResponse<>(flowCollector), continuation2);
                // Normal completion is reported as Unit; suspension is passed up as the marker.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            case 1:
                Object collect2 = this.flow.collect(new UiEventFlow<>(flowCollector), continuation2);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
            default:
                ((StateFlow) this.flow).collect(new MenuMapCollector<>(flowCollector), continuation2);
                // A StateFlow is never exhausted, so this branch only ever returns the suspension
                // marker, and an upstream that is not a StateFlow fails the cast here.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }

    public ResponseFlow(Flow flow2, int i) {
        this.kind = i;
        this.flow = flow2;
    }
}
