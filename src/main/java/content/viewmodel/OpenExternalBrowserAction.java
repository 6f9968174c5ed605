/*
 * Suspend lambda that turns each emitted Unit into an OPEN_IN_EXTERNAL_BROWSER action on the
 * InternalBrowserControlViewModel's dispatcher. invoke builds a fresh instance through create and
 * runs invokeSuspend on it straight away. Nothing from the emission is kept, so the view model is
 * the only state shared between runs.
 */
package content.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$4", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class OpenExternalBrowserAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InternalBrowserControlViewModel viewModel;

    public OpenExternalBrowserAction(InternalBrowserControlViewModel viewModel, Continuation<? super OpenExternalBrowserAction> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Unlike the value-carrying actions, create stores no argument, because the Unit signal
        // holds no data.
        return (Continuation<Unit>) (Continuation) new OpenExternalBrowserAction(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // An argument that is not a Unit fails here with a ClassCastException.
        return ((OpenExternalBrowserAction) (Object) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // invokeSuspend never suspends, so every emission is dispatched exactly once and Unit is
        // returned at once.
        viewModel.dispatcher.dispatch(InternalBrowserControlViewModel.Action.OPEN_IN_EXTERNAL_BROWSER);
        return Unit.INSTANCE;
    }
}
