package content.viewmodel;

import android.webkit.WebView;
import databinding.WebViewBinding;
import interception.InterceptionBridge;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.WebViewViewModelBinder$bind$6", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class JavascriptInterfaceBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object bridge;
    public final WebViewBinding binding;

    public JavascriptInterfaceBinder(WebViewBinding webViewBinding, Continuation<? super JavascriptInterfaceBinder> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        JavascriptInterfaceBinder javascriptInterfaceBinder = new JavascriptInterfaceBinder(this.binding, (Continuation) continuation);
        javascriptInterfaceBinder.bridge = obj;
        return (Continuation<Unit>) (Continuation) javascriptInterfaceBinder;
    }

    @Override
    public final Object invoke(Object interceptionBridge, Object continuation) {
        return ((JavascriptInterfaceBinder) (Object) create(interceptionBridge, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        InterceptionBridge jsInterface = (InterceptionBridge) this.bridge;
        WebView webView = this.binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        Intrinsics.checkNotNull(jsInterface);
        webView.addJavascriptInterface(jsInterface, "interception");
        return Unit.INSTANCE;
    }
}
