/*
 * Turns each Unit event it receives into a REFRESH action on InternalBrowserControlViewModel, as a
 * coroutine block that InternalBrowserControlBinder launches against the refresh button's
 * lifecycle. The event carries no data, so create keeps no argument, and invoke builds a fresh
 * instance and runs it at once.
 */
package content.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$6$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BrowserRefreshCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InternalBrowserControlViewModel $viewModel;

    public BrowserRefreshCollector(InternalBrowserControlViewModel internalBrowserControlViewModel, Continuation<? super BrowserRefreshCollector> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = internalBrowserControlViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BrowserRefreshCollector(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BrowserRefreshCollector) (Object) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // tryEmit does not suspend. Its Boolean result is ignored, so an action the flow cannot
        // accept is not retried.
        this.$viewModel.actions.tryEmit(InternalBrowserControlViewModel.Action.REFRESH);
        return Unit.INSTANCE;
    }
}
