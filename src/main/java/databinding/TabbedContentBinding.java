package databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout bind_tab: the frame that shows the selected tab's content.
 */
public final class TabbedContentBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;

    public TabbedContentBinding(FrameLayout root) {
        this.root = root;
        this.container = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
