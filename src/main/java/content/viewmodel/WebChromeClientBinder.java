package content.viewmodel;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import databinding.WebViewBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.WebViewViewModelBinder$bind$4", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebChromeClientBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object client;
    public final WebViewBinding binding;

    public WebChromeClientBinder(WebViewBinding webViewBinding, Continuation<? super WebChromeClientBinder> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebChromeClientBinder webChromeClientBinder = new WebChromeClientBinder(this.binding, (Continuation) continuation);
        webChromeClientBinder.client = obj;
        return (Continuation<Unit>) (Continuation) webChromeClientBinder;
    }

    @Override
    public final Object invoke(Object webChromeClient, Object continuation) {
        return ((WebChromeClientBinder) (Object) create(webChromeClient, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WebChromeClient webChromeClient = (WebChromeClient) this.client;
        WebView webView = this.binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        if (webChromeClient == null) {
            return Unit.INSTANCE;
        }
        webView.setWebChromeClient(webChromeClient);
        return Unit.INSTANCE;
    }
}
