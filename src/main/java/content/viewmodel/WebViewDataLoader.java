package content.viewmodel;

import android.webkit.WebView;
import app.navigation.OptionalValue;
import app.network.PageRefreshData;
import app.network.PageRefreshOptions;
import databinding.WebViewBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.WebViewViewModelBinder$bind$7", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final WebViewBinding binding;

    public WebViewDataLoader(WebViewBinding webViewBinding, Continuation<? super WebViewDataLoader> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebViewDataLoader webViewDataLoader = new WebViewDataLoader(this.binding, (Continuation) continuation);
        webViewDataLoader.value = obj;
        return (Continuation<Unit>) (Continuation) webViewDataLoader;
    }

    @Override
    public final Object invoke(Object optionalValue, Object continuation) {
        return ((WebViewDataLoader) (Object) create(optionalValue, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        OptionalValue content = (OptionalValue) this.value;
        WebView webView = this.binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        if (content != null) {
            PageRefreshOptions options = (PageRefreshOptions) content.get();
            if (options != null) {
                PageRefreshData data = options.pageRefreshData;
                if (data != null) {
                    String baseUrl = data.baseUrl;
                    webView.loadDataWithBaseURL(baseUrl, data.data, data.contentType, data.encoding, baseUrl);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
