/*
 * Wraps one of two flows, chosen by kind, so that collecting the adapter collects the inner flow
 * through a wrapping collector: kind 0 collects a ChainedFlow through a FilteringCollector, and
 * any other kind collects an ApiFlowSource through an AuthStateFilter.
 */
package api.sequencer;

import app.auth.AuthStateFilter;
import app.content.ApiFlowSource;
import app.content.web.ChainedFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAdapter implements Flow {
    public final int kind;
    public final Flow flow;


    public FlowAdapter(Flow flow, int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The cast fails with a ClassCastException if the flow given to the constructor does not
        // match its kind.
        switch (this.kind) {
            case 0: {
                Object collected = ((ChainedFlow) this.flow).collect(new FilteringCollector(collector), continuation);
                // A suspended collection passes COROUTINE_SUSPENDED up to the caller; a finished
                // one reports Unit.
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            default: {
                Object collected = ((ApiFlowSource) this.flow).collect(new AuthStateFilter(collector), continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
        }
    }
}
