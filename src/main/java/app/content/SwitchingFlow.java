/*
 * A Flow whose source object is cast and collected by kind: a ChainedFlow through a
 * NullFilterMapper for 0, a RequestCodeFilteredFlow through a RequestCodeCollector for 1, a plain
 * Flow for 2, and for any other kind a collect block run through PipelineFinder.withScope. Each
 * branch hands back the suspension marker and otherwise returns Unit.
 */
package app.content;

import app.content.web.ChainedFlow;
import app.location.RequestCodeCollector;
import app.location.RequestCodeFilteredFlow;
import biometric.PipelineFinder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow {
    public final int kind;
    public final Object source;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        Object coroutineScope;
        switch (this.kind) {
            case 0:
                Object collect = ((ChainedFlow) this.source).collect(new NullFilterMapper(flowCollector), continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            case 1:
                Object collect2 = ((RequestCodeFilteredFlow) this.source).collect(new RequestCodeCollector<>(flowCollector), continuation2);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
            case 2:
                // A new IntRef is made for each collect call and handed to the wrapping collector
                // with the downstream one, so separate collections never share this int.
                Ref.IntRef ref = new Ref.IntRef();
                Object collect3 = ((Flow) this.source).collect(new m4.q_2<>(ref, flowCollector), continuation2);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect3;
            default:
                // The block and the scope object are both built anew for each collect call,
                // capturing the downstream collector and the caller's continuation and context.
                n4.q_2 collectBlock = new n4.q_2((m4.l_2) this.source, flowCollector, null);
                n4.p_2 scopeCoroutine = new n4.p_2<>(continuation2, continuation2.getContext());
                coroutineScope = PipelineFinder.withScope(scopeCoroutine, scopeCoroutine, collectBlock);
                if (coroutineScope != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return coroutineScope;
        }
    }

    /**
     * kind and source must match as above; a mismatch shows up only as a ClassCastException when
     * collect runs.
     */
    public SwitchingFlow(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }
}
