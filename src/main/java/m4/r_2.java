package m4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class r_2 implements f_2 {
    public final f_2 c;
    public final SuspendLambda d;

    public r_2(f_2 flow, Function2 transform) {
        this.c = flow;
        this.d = (SuspendLambda) transform;
    }

    @Override
    public final Object d(g_2 collector, Continuation continuation) {
        a4.q_2 ref = new a4.q_2();
        s_2 flowCollector = new s_2<>(ref, collector, (Function2) d);
        Object object = c.d(flowCollector, continuation);
        return (object == CoroutineSingletons.COROUTINE_SUSPENDED) ? object : Unit.INSTANCE;
    }
}
