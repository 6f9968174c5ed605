/*
 * A flow that forwards its upstream through one of three paths chosen by type. Type 0 wraps the
 * downstream in a PayloadMapCollector. Type 1 applies binderFilter to the upstream and collects
 * the result directly. Any other value wraps the downstream in an ActionFilterCollector.
 */
package app.content;

import api.sequencer.PayloadMapCollector;
import app.toolbar.ActionFilterCollector;
import content.viewmodel.BinderFilterCollectorKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final int type;
    public final Flow upstream;

    public MappingFlow(Flow upstream1, int type1) {
        this.type = type1;
        this.upstream = upstream1;
    }

    // type selects the collector that wraps the downstream collector
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.type) {
            case 0: {
                PayloadMapCollector initializePayloadCollector = new PayloadMapCollector(collector);
                Object result = this.upstream.collect(initializePayloadCollector, continuation);
                // Passing the suspended marker up lets the caller wait; a finished collection is
                // reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                // Unlike the other cases, this one builds a new flow from the upstream instead of
                // wrapping the collector.
                Object result = BinderFilterCollectorKt.binderFilter(this.upstream).collect(collector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                ActionFilterCollector actionFilterCollector = new ActionFilterCollector<>(collector);
                Object result = this.upstream.collect(actionFilterCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
