package host;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;
import org.robolectric.Shadows;

/**
 * What the WebView itself does when a person taps a link or sends a form in its page, which Robolectric's WebView
 * (no HTML engine) cannot: a link tap asks the page's WebViewClient whether to override the load (and loads the URL
 * when it does not); a form post first runs the page's intercept script (it reports the form to the page's
 * "interception" object) and then posts, which the client sees in shouldInterceptRequest.
 */
public final class PageGestures {
    private PageGestures() {
    }

    /** The WebView that is on screen under the given view. */
    public static WebView shownWebView(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = shownWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void tapLink(WebView webView, String url) {
        WebViewClient client = Shadows.shadowOf(webView).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(webView, request(url, "GET", true, Collections.emptyMap()))) {
            webView.loadUrl(url);
        }
    }

    /** Sends a form of the page: fields as a JSON object of field names and values, url-encoded. */
    public static void postForm(WebView webView, String action, String fieldsJson) throws Exception {
        Object bridge = Shadows.shadowOf(webView).getJavascriptInterface("interception");
        if (bridge != null) {
            Method onFormPost = bridge.getClass().getMethod("onFormPost", String.class, String.class, String.class, String.class);
            onFormPost.invoke(bridge, action, "application/x-www-form-urlencoded", fieldsJson, webView.getUrl());
        }
        WebViewClient client = Shadows.shadowOf(webView).getWebViewClient();
        if (client != null) {
            client.shouldInterceptRequest(webView, request(action, "POST", true,
                    Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded")));
        }
    }

    /** The request as the WebView hands it to its client (a form post carries its Content-Type header). */
    private static WebResourceRequest request(String url, String method, boolean gesture, Map<String, String> headers) {
        Uri uri = Uri.parse(url);
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return gesture; }
            @Override public String getMethod() { return method; }
            @Override public Map<String, String> getRequestHeaders() { return headers; }
        };
    }
}
