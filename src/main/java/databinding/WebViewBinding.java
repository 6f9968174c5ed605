package databinding;

import android.webkit.WebView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout web_view_view_model: a web page with pull-to-refresh.
 */
public final class WebViewBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final WebView webView;
    public final SwipeRefreshLayout refreshLayout;

    public WebViewBinding(SwipeRefreshLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
        this.refreshLayout = root;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
