/*
 * A flow that forwards its upstream through one of three paths chosen by type. Type 0 wraps the
 * downstream in an InitializeMapCollector. Type 1 maps the upstream, which must be a FlowWrapper,
 * and collects the result. Any other value wraps the downstream in an ApplicationIdCollector.
 */
package app.content;

import api.sequencer.ApplicationIdCollector;
import content.viewmodel.ContentMapCollectorKt;
import content.viewmodel.FlowWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrapperFlow implements Flow {
    public final int type;
    public final Flow upstream;

    public WrapperFlow(Flow upstream1, int type1) {
        this.type = type1;
        this.upstream = upstream1;
    }

    // type selects the collector that wraps the downstream collector
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.type) {
            case 0: {
                InitializeMapCollector initializeMapCollector = new InitializeMapCollector<>(collector);
                Object result = this.upstream.collect(initializeMapCollector, continuation);
                // The suspended marker is passed up so the caller waits; otherwise the completed
                // collection is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                // The cast throws if a type-1 flow was built over an upstream that is not a
                // FlowWrapper.
                Object result = ContentMapCollectorKt.map((FlowWrapper) this.upstream).collect(collector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = this.upstream.collect(new ApplicationIdCollector(collector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
