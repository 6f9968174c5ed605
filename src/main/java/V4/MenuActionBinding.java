package V4;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout close_user_menu_view_model: the "Close" row of the user menu (a MenuActionViewModel). */
public final class MenuActionBinding implements ViewBinding {
    public final TextView root;

    public MenuActionBinding(TextView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
