/*
 * Suspend lambda run for each Unit emitted to it, which turns that signal into a GO_BACK action on
 * the InternalBrowserControlViewModel's dispatcher. invoke builds a fresh instance through create
 * and runs its invokeSuspend at once. The emitted value carries nothing and is dropped, so the
 * held view model is the only state kept between emissions.
 */
package content.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$2$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class GoBackAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InternalBrowserControlViewModel viewModel;

    public GoBackAction(InternalBrowserControlViewModel viewModel, Continuation<? super GoBackAction> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // No value field is kept, because a Unit signal has no content to carry into the run.
        return (Continuation<Unit>) (Continuation) new GoBackAction(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((GoBackAction) (Object) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // invokeSuspend has no suspension point, so it dispatches and returns Unit in one step.
        viewModel.dispatcher.dispatch(InternalBrowserControlViewModel.Action.GO_BACK);
        return Unit.INSTANCE;
    }
}
