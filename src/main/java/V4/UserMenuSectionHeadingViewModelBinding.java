package V4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout user_menu_section_heading_view_model: a heading of the user menu. */
public final class UserMenuSectionHeadingViewModelBinding implements ViewBinding {
    public final View userMenuSectionHeadingSpacer;
    public final FrameLayout root;
    public final TextView userMenuSectionHeadingText;

    public UserMenuSectionHeadingViewModelBinding(View spacer, FrameLayout root, TextView text) {
        this.userMenuSectionHeadingSpacer = spacer;
        this.root = root;
        this.userMenuSectionHeadingText = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
