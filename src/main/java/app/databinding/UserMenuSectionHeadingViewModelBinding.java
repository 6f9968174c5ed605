package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout user_menu_section_heading_view_model: a heading of the user menu.
 */
public final class UserMenuSectionHeadingViewModelBinding implements ViewBinding {
    public final View userMenuSectionHeadingSpacer;
    public final FrameLayout root;
    public final TextView userMenuSectionHeadingText;

    public UserMenuSectionHeadingViewModelBinding(View userMenuSectionHeadingSpacer, FrameLayout root, TextView userMenuSectionHeadingText) {
        this.userMenuSectionHeadingSpacer = userMenuSectionHeadingSpacer;
        this.root = root;
        this.userMenuSectionHeadingText = userMenuSectionHeadingText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
