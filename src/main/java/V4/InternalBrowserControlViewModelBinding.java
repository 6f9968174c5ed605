package V4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout internal_browser_control_view_model: back, forward, open-outside and refresh buttons. */
public final class InternalBrowserControlViewModelBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ImageButton openExternalButton;
    public final ImageButton refreshButton;

    public InternalBrowserControlViewModelBinding(LinearLayout root, ImageButton backButton, ImageButton forwardButton,
                                                  ImageButton openExternalButton, ImageButton refreshButton) {
        this.root = root;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.openExternalButton = openExternalButton;
        this.refreshButton = refreshButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
