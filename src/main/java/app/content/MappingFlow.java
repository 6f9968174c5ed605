package app.content;

import app.toolbar.ActionFilterCollector;
import content.viewmodel.BinderFilterCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingFlow implements m4.f_2 {
    public final int type;
    public final m4.f_2 upstream;

    public MappingFlow(m4.f_2 upstream1, int type1) {
        this.type = type1;
        this.upstream = upstream1;
    }

    // type selects the collector that wraps the downstream collector
    @Override
    public final Object d(m4.g_2 collector, Continuation continuation) {
        switch (this.type) {
            case 0: {
                InitializePayloadCollector initializePayloadCollector = new InitializePayloadCollector<>(collector);
                Object result = this.upstream.d(initializePayloadCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                BinderFilterCollector binderFilterCollector = new BinderFilterCollector<>(collector);
                Object result = this.upstream.d(binderFilterCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                ActionFilterCollector actionFilterCollector = new ActionFilterCollector<>(collector);
                Object result = this.upstream.d(actionFilterCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
