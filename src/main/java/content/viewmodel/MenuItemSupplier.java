package content.viewmodel;

import kotlin.jvm.functions.Function0;

public final class MenuItemSupplier implements Function0 {
    public final BrowserControlHandler handler;
    public final o4.WebViewHost host;
    public final WebViewViewModel viewModel;

    public MenuItemSupplier(BrowserControlHandler browserControlHandler, o4.WebViewHost webViewHost, WebViewViewModel webViewViewModel) {
        this.handler = browserControlHandler;
        this.host = webViewHost;
        this.viewModel = webViewViewModel;
    }

    @Override
    public final Object invoke() {
        X4.JavaScriptBridgeFactory javaScriptBridgeFactory = this.handler.javaScriptBridgeFactory;
        WebViewCreator webViewCreator = new WebViewCreator(this.viewModel, 0);
        return (K4.JavaScriptBridge) javaScriptBridgeFactory.create(this.host, webViewCreator);
    }
}
