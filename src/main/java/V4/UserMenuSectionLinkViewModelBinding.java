package V4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout user_menu_section_link_view_model: a link row of the user menu. */
public final class UserMenuSectionLinkViewModelBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout userMenuSectionLinkTextWrapper;
    public final TextView userMenuSectionLinkText;
    public final TextView userMenuSectionLinkDetails;
    public final LinearLayout userMenuSectionLinkContainer;
    public final View userMenuSectionLinkDivider;
    public final ImageView userMenuSectionLinkIcon;

    public UserMenuSectionLinkViewModelBinding(LinearLayout root, LinearLayout textWrapper, TextView text, TextView details,
                                               LinearLayout container, View divider, ImageView icon) {
        this.root = root;
        this.userMenuSectionLinkTextWrapper = textWrapper;
        this.userMenuSectionLinkText = text;
        this.userMenuSectionLinkDetails = details;
        this.userMenuSectionLinkContainer = container;
        this.userMenuSectionLinkDivider = divider;
        this.userMenuSectionLinkIcon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
