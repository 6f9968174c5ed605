package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import welbemex.kurogo.R;

/**
 * Binding of layout web_content_view_model: a web page with the optional in-app browser bar.
 */
public final class WebContentViewModelBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout webViewContainer;
    public final FrameLayout browserControlContainer;

    private WebContentViewModelBinding(LinearLayout root) {
        this.root = root;
        this.webViewContainer = root.findViewById(R.id.web_view_container);
        this.browserControlContainer = root.findViewById(R.id.browser_control_container);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static WebContentViewModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.web_content_view_model, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new WebContentViewModelBinding((LinearLayout) view);
    }
}
