package app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout pdpmy_pdp_user_menu: the list of the user menu's sections.
 */
public final class UserMenuSectionViewModelBinding implements ViewBinding {
    public final RecyclerView root;

    public UserMenuSectionViewModelBinding(RecyclerView root) {
        this.root = root;
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }
}
