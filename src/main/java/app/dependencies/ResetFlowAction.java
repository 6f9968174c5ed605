/*
 * Resets a page's combined state so that both of its statuses are Unrendered.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.flow.MutableStateFlow;
import accessibility.PageState;

public final class ResetFlowAction extends FunctionReferenceImpl implements Function0 {
    public ResetFlowAction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        MutableStateFlow stateFlow = ((PageState) this.receiver).getCombinedState();
        Object value;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, new PageState.PageStateData(PageState.PageStateStatus.Unrendered.INSTANCE, PageState.PageStateStatus.Unrendered.INSTANCE)));
        return Unit.INSTANCE;
    }
}
