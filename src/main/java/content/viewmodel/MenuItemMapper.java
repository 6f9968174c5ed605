package content.viewmodel;

public final class MenuItemMapper implements Z3.l_2 {
    public final BrowserControlHandler handler;
    public final o4.WebViewHost host;

    public MenuItemMapper(BrowserControlHandler browserControlHandler, o4.WebViewHost webViewHost) {
        this.handler = browserControlHandler;
        this.host = webViewHost;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewViewModel webViewViewModel = (WebViewViewModel) obj;
        a4.l_2.e(webViewViewModel, "it");
        X4.JavaScriptBridgeFactory javaScriptBridgeFactory = this.handler.javaScriptBridgeFactory;
        WebViewCreator webViewCreator = new WebViewCreator(webViewViewModel, 0);
        return (K4.JavaScriptBridge) javaScriptBridgeFactory.create(this.host, webViewCreator);
    }
}
