/*
 * A Flow that collects its upstream through a LoginStatusFilter when kind is 0 and through a
 * ModuleActivityFilterFlow for any other kind, reporting Unit on completion and passing the
 * suspension marker through.
 */
package app.content;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StatusFilterFlow implements Flow {
    public final int kind;
    public final Flow flow;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                Object collect = this.flow.collect(new LoginStatusFilter<>(flowCollector), continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            default:
                // Every nonzero kind lands here, so the class has exactly two behaviors.
                Object collect2 = this.flow.collect(new ModuleActivityFilterFlow<>(flowCollector), continuation2);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
        }
    }

    /**
     * Nothing is validated; the upstream is used as a plain Flow in both branches.
     */
    public StatusFilterFlow(Flow flow2, int i) {
        this.kind = i;
        this.flow = flow2;
    }
}
