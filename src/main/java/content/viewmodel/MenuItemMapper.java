/*
 * Creates a JavaScript bridge for a given WebViewViewModel. It hands the factory the stored
 * coroutine scope and a WebViewCreator that wraps the view model.
 */
package content.viewmodel;

import app.dependencies.JavaScriptBridgeFactory;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class MenuItemMapper implements Function1 {
    public final JavaScriptBridgeFactory handler;
    public final CoroutineScope host;

    public MenuItemMapper(JavaScriptBridgeFactory browserControlHandler, CoroutineScope webViewHost) {
        this.handler = browserControlHandler;
        this.host = webViewHost;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewViewModel webViewViewModel = (WebViewViewModel) obj;
        Intrinsics.checkNotNullParameter(webViewViewModel, "it");
        JavaScriptBridgeFactory javaScriptBridgeFactory = this.handler;
        // A new WebViewCreator is made for each call, so each bridge gets its own creator. The 0
        // is passed through unchanged.
        WebViewCreator webViewCreator = new WebViewCreator(webViewViewModel, 0);
        return javaScriptBridgeFactory.invoke(this.host, webViewCreator);
    }
}
