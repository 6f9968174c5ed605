package V4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout pdpmy_pdp_user_menu: the list inside the user menu popup. */
public final class UserMenuSectionViewModelBinding implements ViewBinding {
    public final RecyclerView root;

    public UserMenuSectionViewModelBinding(RecyclerView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
