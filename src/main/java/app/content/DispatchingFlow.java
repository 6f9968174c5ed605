/*
 * A flow that forwards its upstream through one of three collector wrappers chosen by type. Type 0
 * wraps the downstream in a VisibilityMapCollector, type 1 in a VisibilityFilterCollector, and any
 * other value in a ResponseUnwrapCollector.
 */
package app.content;

import api.sequencer.ResponseUnwrapCollector;
import app.toolbar.VisibilityFilterCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchingFlow implements Flow {
    public final int type;
    public final Flow upstream;

    public DispatchingFlow(Flow upstream1, int type1) {
        this.type = type1;
        this.upstream = upstream1;
    }

    // type selects the collector that wraps the downstream collector
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.type) {
            case 0: {
                VisibilityMapCollector initializeBoolCollector = new VisibilityMapCollector<>(collector);
                Object result = this.upstream.collect(initializeBoolCollector, continuation);
                // The suspended marker is passed up unchanged so the caller waits; any other
                // result means upstream finished and is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = ((Flow) this.upstream).collect(new VisibilityFilterCollector<>(collector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                ((MutableStateFlow) this.upstream).collect(new ResponseUnwrapCollector<>(collector), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
