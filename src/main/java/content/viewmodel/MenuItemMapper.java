package content.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class MenuItemMapper implements Function1 {
    public final BrowserControlHandler handler;
    public final o4.WebViewHost host;

    public MenuItemMapper(BrowserControlHandler browserControlHandler, o4.WebViewHost webViewHost) {
        this.handler = browserControlHandler;
        this.host = webViewHost;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewViewModel webViewViewModel = (WebViewViewModel) obj;
        Intrinsics.checkNotNullParameter(webViewViewModel, "it");
        X4.JavaScriptBridgeFactory javaScriptBridgeFactory = this.handler.javaScriptBridgeFactory;
        WebViewCreator webViewCreator = new WebViewCreator(webViewViewModel, 0);
        return (K4.JavaScriptBridge) javaScriptBridgeFactory.create(this.host, webViewCreator);
    }
}
