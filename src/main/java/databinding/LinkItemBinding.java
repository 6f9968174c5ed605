package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout navigation_menu_link_view_model2: a link of the drawer menu.
 */
public final class LinkItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;

    public LinkItemBinding(LinearLayout root, ImageView icon, LinearLayout container, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
