/*
 * A flow that wraps an upstream flow and a suspending two-argument transform. Each collect builds
 * a new s_2 from a fresh boolean flag, the downstream collector and the transform, and collects
 * the upstream into it.
 */
package m4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class r_2 implements Flow {
    public final Flow c;
    public final SuspendLambda d;

    public r_2(Flow flow, Function2 transform) {
        this.c = flow;
        // The cast requires a SuspendLambda; any other Function2 throws ClassCastException at
        // construction.
        this.d = (SuspendLambda) transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new flag per collect keeps separate collections from sharing state.
        Ref.BooleanRef ref = new Ref.BooleanRef();
        s_2 flowCollector = new s_2<>(ref, collector, (Function2) d);
        Object object = c.collect(flowCollector, continuation);
        // The suspension marker is passed back so the caller suspends; any other upstream return
        // becomes Unit.
        return (object == CoroutineSingletons.COROUTINE_SUSPENDED) ? object : Unit.INSTANCE;
    }
}
