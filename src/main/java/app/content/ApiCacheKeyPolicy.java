/*
 * A Flow that forwards collection to one wrapped upstream flow and picks by kind which collector
 * type wraps the downstream one: kinds 0 and 1 each have their own collector, and any other kind
 * treats the upstream as a StateFlow. The suspension marker is handed back unchanged; a finished
 * collection returns Unit.
 */
package app.content;

import api.sequencer.ConfigMapCollector;
import content.pipeline.FilteringCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ApiCacheKeyPolicy implements Flow {
    public final int kind;
    public final Flow flow;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        int i = this.kind;
        Flow flow2 = this.flow;
        // A kind other than 0 or 1 casts the upstream to StateFlow, so such a kind over a plain
        // Flow fails with ClassCastException when collect runs.
        switch (i) {
            case 0:
                Object collect = flow2.collect(new LoginFlowMapper<>(flowCollector), continuation2);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                break;
            case 1:
                Object collect2 = flow2.collect(new FilteringCollector<>(flowCollector), continuation2);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                break;
            default:
                ((StateFlow) flow2).collect(new ConfigMapCollector<>(flowCollector), continuation2);
                // A StateFlow collection never completes normally, so the marker is returned
                // without looking at the call's result.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }

    public ApiCacheKeyPolicy(Flow flow2, int i) {
        this.kind = i;
        this.flow = flow2;
    }
}
