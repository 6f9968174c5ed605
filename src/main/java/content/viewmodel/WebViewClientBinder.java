package content.viewmodel;

import android.webkit.WebView;
import app.content.web.ContentWebViewClient;
import databinding.WebViewBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.WebViewViewModelBinder$bind$3", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewClientBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object client;
    public final WebViewBinding binding;

    public WebViewClientBinder(WebViewBinding webViewBinding, Continuation<? super WebViewClientBinder> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebViewClientBinder webViewClientBinder = new WebViewClientBinder(this.binding, (Continuation) continuation);
        webViewClientBinder.client = obj;
        return (Continuation<Unit>) (Continuation) webViewClientBinder;
    }

    @Override
    public final Object invoke(Object contentWebViewClient, Object continuation) {
        return ((WebViewClientBinder) (Object) create(contentWebViewClient, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ContentWebViewClient contentWebViewClient = (ContentWebViewClient) this.client;
        WebView webView = this.binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        Intrinsics.checkNotNull(contentWebViewClient);
        webView.setWebViewClient(contentWebViewClient);
        return Unit.INSTANCE;
    }
}
