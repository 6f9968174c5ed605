/*
 * Does the same bridge creation as MenuItemMapper, but the WebViewViewModel is fixed at
 * construction, so the function takes no arguments.
 */
package content.viewmodel;

import app.dependencies.JavaScriptBridgeFactory;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class MenuItemSupplier implements Function0 {
    public final JavaScriptBridgeFactory handler;
    public final CoroutineScope host;
    public final WebViewViewModel viewModel;

    public MenuItemSupplier(JavaScriptBridgeFactory browserControlHandler, CoroutineScope webViewHost, WebViewViewModel webViewViewModel) {
        this.handler = browserControlHandler;
        this.host = webViewHost;
        this.viewModel = webViewViewModel;
    }

    @Override
    public final Object invoke() {
        JavaScriptBridgeFactory javaScriptBridgeFactory = this.handler;
        // Each call builds a new WebViewCreator and asks the factory for a new bridge. Nothing is
        // cached between calls.
        WebViewCreator webViewCreator = new WebViewCreator(this.viewModel, 0);
        return javaScriptBridgeFactory.invoke(this.host, webViewCreator);
    }
}
