package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout user_menu_section_link_view_model: a link of the user menu.
 */
public final class UserMenuSectionLinkViewModelBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout userMenuSectionLinkTextWrapper;
    public final TextView userMenuSectionLinkText;
    public final TextView userMenuSectionLinkDetails;
    public final LinearLayout userMenuSectionLinkContainer;
    public final View userMenuSectionLinkDivider;
    public final ImageView userMenuSectionLinkIcon;

    public UserMenuSectionLinkViewModelBinding(LinearLayout root, LinearLayout userMenuSectionLinkTextWrapper, TextView userMenuSectionLinkText, TextView userMenuSectionLinkDetails, LinearLayout userMenuSectionLinkContainer, View userMenuSectionLinkDivider, ImageView userMenuSectionLinkIcon) {
        this.root = root;
        this.userMenuSectionLinkTextWrapper = userMenuSectionLinkTextWrapper;
        this.userMenuSectionLinkText = userMenuSectionLinkText;
        this.userMenuSectionLinkDetails = userMenuSectionLinkDetails;
        this.userMenuSectionLinkContainer = userMenuSectionLinkContainer;
        this.userMenuSectionLinkDivider = userMenuSectionLinkDivider;
        this.userMenuSectionLinkIcon = userMenuSectionLinkIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
