package content.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.WebViewViewModelBinder$bind$10", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewNavigationStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object update;
    public final WebViewViewModel viewModel;

    public WebViewNavigationStateUpdater(WebViewViewModel webViewViewModel, Continuation<? super WebViewNavigationStateUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = webViewViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebViewNavigationStateUpdater webViewNavigationStateUpdater = new WebViewNavigationStateUpdater(this.viewModel, (Continuation) continuation);
        webViewNavigationStateUpdater.update = obj;
        return (Continuation<Unit>) (Continuation) webViewNavigationStateUpdater;
    }

    @Override
    public final Object invoke(Object progressUpdate, Object continuation) {
        return ((WebViewNavigationStateUpdater) (Object) create(progressUpdate, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int progress = ((ProgressUpdate) this.update).progress;
        WebViewViewModel webViewViewModel = this.viewModel;
        boolean idle = progress == 0;
        webViewViewModel.idleState.set(idle);
        webViewViewModel.pendingLoads = progress;
        return Unit.INSTANCE;
    }
}
