package databinding;

import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout navigation_menu_view_model2: the drawer menu list and its loading indicator.
 */
public final class NavigationMenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView navigationMenuList;
    public final ProgressBar navigationMenuLoadingIndicator;

    public NavigationMenuBinding(ConstraintLayout root, RecyclerView navigationMenuList, ProgressBar navigationMenuLoadingIndicator) {
        this.root = root;
        this.navigationMenuList = navigationMenuList;
        this.navigationMenuLoadingIndicator = navigationMenuLoadingIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
