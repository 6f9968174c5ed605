/*
 * Inflates the web view layout, a SwipeRefreshLayout that contains a WebView, into a
 * WebViewBinding. It is exposed as a three-argument function through the shared INFLATER, which
 * WebContentBinder passes to ViewBindingHelper.bind.
 */
package content.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import databinding.WebViewBinding;
import welbemex.kurogo.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;

public final class WebViewInflater extends FunctionReferenceImpl implements Function3 {
    public static final WebViewInflater INFLATER = new WebViewInflater(3, WebViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/kurogo/databinding/WebViewViewModelBinding;", 0);

    public WebViewInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        LayoutInflater layoutInflater = (LayoutInflater) first;
        ViewGroup viewGroup = (ViewGroup) second;
        boolean attachToParent = (Boolean) third;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is inflated without a parent and added to viewGroup only when the third
        // argument is true. In that case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(2131493037, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.web_view);
        if (webView != null) {
            // The root is cast to SwipeRefreshLayout, so a layout with another root type would
            // throw ClassCastException here.
            return new WebViewBinding((SwipeRefreshLayout) inflate, webView);
        }
        // A layout without the web_view child fails with a NullPointerException naming that ID,
        // and no partial binding is returned.
        String resourceName = inflate.getResources().getResourceName(R.id.web_view);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
