package V4;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout navigation_menu_section_heading_view_model2: the search field of the navigation menu. */
public final class SearchBinding implements ViewBinding {
    public final SearchView root;
    public final SearchView searchView;

    public SearchBinding(SearchView root) {
        this.root = root;
        this.searchView = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
