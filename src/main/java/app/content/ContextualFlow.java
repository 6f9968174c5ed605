/*
 * A Flow that forwards collection to one upstream flow and wraps the downstream collector together
 * with the stored source object. Kind selects both the collector type and how flow and source are
 * cast: kind 0 pairs the source as LoginWorkflowDependencies, kind 1 as an ApiSequencer over an
 * ApiFlowSource upstream, and any other kind as an ApiSequencer over a plain Flow.
 */
package app.content;

import api.sequencer.ApiSequencer;
import api.sequencer.NotNullMapCollector;
import api.sequencer.RequestResolveCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContextualFlow implements Flow {
    public final int kind;
    public final Flow flow;
    public final Object source;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        Object flow;
        switch (this.kind) {
            case 0:
                flow = ((Flow) this.flow).collect(new LoginFilterMapper<>(flowCollector, (LoginWorkflowDependencies) this.source), continuation2);
                // A finished collection becomes Unit, and the suspension marker is returned as is
                // so the caller suspends too.
                if (flow != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    flow = Unit.INSTANCE;
                }
                return flow;
            case 1:
                // The upstream must be an ApiFlowSource and the source an ApiSequencer; wrong
                // types fail at collect time, not at construction.
                flow = ((ApiFlowSource) this.flow).collect(new RequestResolveCollector(flowCollector, (ApiSequencer) this.source), continuation2);
                if (flow != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    flow = Unit.INSTANCE;
                }
                return flow;
            default:
                NotNullMapCollector notNullMapCollector = new NotNullMapCollector<>(flowCollector, (ApiSequencer) this.source);
                flow = this.flow.collect(notNullMapCollector, continuation2);
                if (flow != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    flow = Unit.INSTANCE;
                }
                return flow;
        }
    }

    /**
     * No checks happen here, so kind, flow and source must agree for collect to succeed.
     */
    public ContextualFlow(Flow flow2, Object obj, int i) {
        this.kind = i;
        this.flow = flow2;
        this.source = obj;
    }
}
