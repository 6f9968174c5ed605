/*
 * Receives the result of evaluating window.location.href. When the content URL parser accepts it,
 * this asks the ContentWebViewClient to republish page data for that WebView with the normalized
 * URL.
 */
package app.content.web;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

public final class EvaluateJsCallback implements ValueCallback {
    public final ContentWebViewClient client;
    public final WebView webView;

    public EvaluateJsCallback(ContentWebViewClient contentWebViewClient, WebView webView2) {
        this.client = contentWebViewClient;
        this.webView = webView2;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "s");
        // The script result is the text null when there is no value, and nothing is published
        // then.
        if (!str.equals("null")) {
            // The script result is a JSON string literal: drop the quotes and unescape it
            String strSubstring = str.substring(1, str.length() - 1);
            Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
            // Only the escaped-backslash and escaped-quote forms are decoded, backslashes first;
            // other JSON escapes stay as written.
            String strI = StringsKt.replace(
                    StringsKt.replace(strSubstring, "\\\\", "\\", false), "\\\"", "\"", false);
            RenviTro contentUrl = RenviTroCreator.create(strI);
            if (contentUrl != null) {
                String httpUrl = contentUrl.getUrl() != null ? contentUrl.getUrl().toString() : null;
                if (httpUrl != null) {
                    this.client.publishPageData(this.webView, httpUrl);
                }
            }
        }
    }
}
