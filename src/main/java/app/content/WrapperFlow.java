package app.content;

import api.sequencer.ApplicationIdCollector;
import content.viewmodel.ContentMapCollector;
import content.viewmodel.FlowWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WrapperFlow implements m4.f_2 {
    public final int type;
    public final m4.f_2 upstream;

    public WrapperFlow(m4.f_2 upstream1, int type1) {
        this.type = type1;
        this.upstream = upstream1;
    }

    // type selects the collector that wraps the downstream collector
    @Override
    public final Object d(m4.g_2 collector, Continuation continuation) {
        switch (this.type) {
            case 0: {
                InitializeMapCollector initializeMapCollector = new InitializeMapCollector<>(collector);
                Object result = this.upstream.d(initializeMapCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = ((FlowWrapper) this.upstream).d(new ContentMapCollector<>(collector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = ((ContentEventFlow) this.upstream).d(new ApplicationIdCollector<>(collector), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
