package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import welbemex.kurogo.R;
import welbemex.kurogo.views.Toolbar;

/**
 * Binding of layout toolbar_view_model2: the top bar and the anchor of the user menu popup.
 */
public final class ToolbarBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout toolbarContainer;
    public final Toolbar toolbar;
    public final View userMenu;

    private ToolbarBinding(FrameLayout root) {
        this.root = root;
        this.toolbarContainer = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.userMenu = root.findViewById(R.id.pdpmy_user_menu);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.toolbar_view_model2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ToolbarBinding((FrameLayout) view);
    }
}
