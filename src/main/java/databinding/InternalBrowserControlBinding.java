package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welbemex.kurogo.R;

/**
 * Binding of layout internal_browser_control_view_model: the in-app browser bar.
 */
public final class InternalBrowserControlBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ImageButton openExternalButton;
    public final ImageButton refreshButton;

    public InternalBrowserControlBinding(LinearLayout root, ImageButton backButton, ImageButton forwardButton, ImageButton openExternalButton, ImageButton refreshButton) {
        this.root = root;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.openExternalButton = openExternalButton;
        this.refreshButton = refreshButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static InternalBrowserControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.internal_browser_control_view_model, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new InternalBrowserControlBinding((LinearLayout) view, (ImageButton) ViewBindings.findChildViewById(view, R.id.back_button), (ImageButton) ViewBindings.findChildViewById(view, R.id.forward_button), (ImageButton) ViewBindings.findChildViewById(view, R.id.open_external_button), (ImageButton) ViewBindings.findChildViewById(view, R.id.refresh_button));
    }
}
