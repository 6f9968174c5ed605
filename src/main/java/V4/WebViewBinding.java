package V4;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout web_view_view_model: the page's WebView inside its pull-to-refresh layout. */
public final class WebViewBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final WebView webView;

    public WebViewBinding(SwipeRefreshLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
