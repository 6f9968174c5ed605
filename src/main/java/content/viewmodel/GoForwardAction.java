/*
 * Suspend lambda that reacts to each emitted Unit by dispatching GO_FORWARD on the
 * InternalBrowserControlViewModel's dispatcher. invoke creates a new instance through create and
 * runs invokeSuspend on it immediately. Because the Unit carries no data, nothing from the
 * emission is stored, and only the view model reference is shared across runs.
 */
package content.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$3$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class GoForwardAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InternalBrowserControlViewModel viewModel;

    public GoForwardAction(InternalBrowserControlViewModel viewModel, Continuation<? super GoForwardAction> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The emitted value is ignored; each run only needs the view model it was built with.
        return (Continuation<Unit>) (Continuation) new GoForwardAction(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-Unit argument fails at this cast before anything is dispatched.
        return ((GoForwardAction) (Object) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The action is dispatched directly, without suspending, so each emission leads to exactly
        // one GO_FORWARD dispatch.
        viewModel.dispatcher.dispatch(InternalBrowserControlViewModel.Action.GO_FORWARD);
        return Unit.INSTANCE;
    }
}
