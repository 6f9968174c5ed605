package content.viewmodel;

import android.webkit.WebView;
import errors.ApiError;
import databinding.WebViewBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import nativeapi.NativeApiResult;
import org.json.JSONObject;
import timber.log.Timber;

@DebugMetadata(c = "welbemex.kurogo.content.viewmodel.WebViewViewModelBinder$bind$5", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewCallbackDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final WebViewBinding binding;

    public WebViewCallbackDispatcher(WebViewBinding webViewBinding, Continuation<? super WebViewCallbackDispatcher> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebViewCallbackDispatcher webViewCallbackDispatcher = new WebViewCallbackDispatcher(this.binding, (Continuation) continuation);
        webViewCallbackDispatcher.result = obj;
        return (Continuation<Unit>) (Continuation) webViewCallbackDispatcher;
    }

    @Override
    public final Object invoke(Object nativeApiResult, Object continuation) {
        return ((WebViewCallbackDispatcher) (Object) create(nativeApiResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NativeApiResult nativeApiResult = (NativeApiResult) this.result;
        WebView webView = this.binding.webView;
        if (nativeApiResult != null) {
            String data;
            JSONObject data2 = nativeApiResult.data;
            if (data2 == null || (data = data2.toString()) == null) {
                data = "null";
            }
            StringBuilder error = new StringBuilder();
            error.append("kurogo.nativeAPICallback(");
            error.append(nativeApiResult.callbackId);
            error.append(", ");
            String errorJson = "null";
            ApiError error2 = nativeApiResult.error;
            if (error2 != null) {
                JSONObject errorObj = new JSONObject();
                try {
                    errorObj.put("code", error2.code);
                    String title = error2.title;
                    if (title != null) {
                        errorObj.put("title", title);
                    }
                    String message = error2.message;
                    if (message == null) {
                        message = "";
                    }
                    errorObj.put("message", message);
                    String jSONObject = errorObj.toString();
                    Intrinsics.checkNotNull(jSONObject);
                    errorJson = jSONObject;
                } catch (Exception exception) {
                    Timber.Forest.i("Unable to build error json object: " + exception);
                }
            }
            error.append(errorJson);
            error.append(", ");
            error.append(data);
            error.append(')');
            webView.evaluateJavascript(error.toString(), null);
        }
        return Unit.INSTANCE;
    }
}
