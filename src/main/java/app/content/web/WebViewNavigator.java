/*
 * Wraps a WebView behind WebPageController through a weak reference, so this object never keeps
 * the view alive. Queries read the view's history at once, while goBack, goForward and reload each post
 * a DispatchRunnable onto the view's message queue instead of acting inline. Once the view has
 * been collected, every command is dropped and every query returns false.
 */
package app.content.web;

import app.content.ViewCallbacks;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewNavigator implements WebPageController {
    /**
     * Cleared by the garbage collector once the WebView is unreachable; every method re-reads it
     * and treats null as nothing to do.
     */
    public final WeakReference<WebView> webViewRef;
    public final boolean loading;

    public WebViewNavigator(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
        // Final and set only here, so isLoading always reports true.
        this.loading = true;
    }

    @Override // app.content.web.WebPageController
    public final void goBack() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            webView.post(new DispatchRunnable(0, new WebViewActionFunction(0), webView));
        }
    }

    @Override // app.content.web.WebPageController
    public final boolean canGoBack() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            return webView.canGoBack();
        }
        return false;
    }

    @Override // app.content.web.WebPageController
    public final boolean isLoading() {
        return this.loading;
    }

    @Override // app.content.web.WebPageController
    public final void goForward() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            webView.post(new DispatchRunnable(0, new ViewCallbacks(2), webView));
        }
    }

    @Override // app.content.web.WebPageController
    public final boolean canGoForward() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            return webView.canGoForward();
        }
        return false;
    }

    @Override // app.content.web.WebPageController
    public final void reload() {
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            webView.post(new DispatchRunnable(0, new ReloadWebViewFunction(0), webView));
        }
    }
}
