package V4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout navigation_menu_footer_view_model2: the footer link of a menu. */
public final class MenuFooterBinding implements ViewBinding {
    public final TextView root;
    public final TextView text;

    public MenuFooterBinding(TextView root) {
        this.root = root;
        this.text = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static MenuFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131492984, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new MenuFooterBinding((TextView) view);
    }
}
