/*
 * A one-argument function whose behaviour is set by mode: mode 0 empties a WebView's cache and
 * reloads the page, and any other mode maps a URL config to its name.
 */
package app.content.web;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import renvitro.MutableUrlConfig;
import renvitro.UrlConfig;

public final class ReloadWebViewFunction implements Function1 {
    public final int mode;

    public ReloadWebViewFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                WebView webView = (WebView) obj;
                Intrinsics.checkNotNullParameter(webView, "$this$runOnUiThread");
                // Passing true clears cached disk files as well as in-memory entries before the
                // reload.
                webView.clearCache(true);
                webView.reload();
                return Unit.INSTANCE;
            default:
                UrlConfig urlConfig = (MutableUrlConfig) obj;
                Intrinsics.checkNotNullParameter(urlConfig, "it");
                return urlConfig.getName();
        }
    }
}
