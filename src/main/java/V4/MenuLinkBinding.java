package V4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout navigation_menu_link_view_model2: one link row of the navigation menu. */
public final class MenuLinkBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;

    public MenuLinkBinding(LinearLayout root, ImageView icon, LinearLayout container, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
