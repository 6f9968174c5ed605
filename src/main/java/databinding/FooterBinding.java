package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import welbemex.kurogo.R;

/**
 * Binding of layout navigation_menu_footer_view_model2: the drawer menu's footer link.
 */
public final class FooterBinding implements ViewBinding {
    public final TextView root;
    public final TextView text;

    public FooterBinding(TextView root) {
        this.root = root;
        this.text = root;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.navigation_menu_footer_view_model2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FooterBinding((TextView) view);
    }
}
