package app.content;

import api.sequencer.ResponseUnwrapCollector;
import app.toolbar.VisibilityFilterCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DispatchingFlow implements m4.f_2 {
    public final int type;
    public final m4.f_2 upstream;

    public DispatchingFlow(m4.f_2 upstream1, int type1) {
        this.type = type1;
        this.upstream = upstream1;
    }

    // type selects the collector that wraps the downstream collector
    @Override
    public final Object d(m4.g_2 collector, Continuation continuation) {
        switch (this.type) {
            case 0: {
                InitializeBoolCollector initializeBoolCollector = new InitializeBoolCollector<>(collector);
                Object result = this.upstream.d(initializeBoolCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = ((app.flow.P_2) this.upstream).d(new VisibilityFilterCollector<>(collector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                ((m4.j0_2) this.upstream).d(new ResponseUnwrapCollector<>(collector), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
