package content.viewmodel;

import databinding.WebViewBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.WebViewViewModelBinder$bind$2", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewRefreshUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean refreshing;
    public final WebViewBinding binding;

    public WebViewRefreshUpdater(WebViewBinding webViewBinding, Continuation<? super WebViewRefreshUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebViewRefreshUpdater webViewRefreshUpdater = new WebViewRefreshUpdater(this.binding, (Continuation) continuation);
        webViewRefreshUpdater.refreshing = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) webViewRefreshUpdater;
    }

    @Override
    public final Object invoke(Object bool, Object continuation) {
        return ((WebViewRefreshUpdater) (Object) create(bool, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.refreshing;
        this.binding.root.setRefreshing(z);
        return Unit.INSTANCE;
    }
}
