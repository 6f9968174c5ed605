/*
 * The callback a page's JavaScript bridge is created with: each callback payload of a native API
 * call goes to the page's view model as a NativeApiResult, and the page binder runs it in the web
 * view (kurogo.nativeAPICallback).
 */
package content.viewmodel;

import app.fenrivo.JavaScriptCallbackPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nativeapi.NativeApiResult;

public final class WebViewCreator implements Function1 {
    public final int kind;
    public final WebViewViewModel viewModel;

    public WebViewCreator(WebViewViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        JavaScriptCallbackPayload payload = (JavaScriptCallbackPayload) obj;
        this.viewModel.contentStatus.postValue(
                new NativeApiResult(Integer.valueOf(payload.statusCallbackId), payload.error, payload.params));
        return Unit.INSTANCE;
    }
}
