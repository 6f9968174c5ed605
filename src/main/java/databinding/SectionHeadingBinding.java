package databinding;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout navigation_menu_section_heading_view_model2: the drawer menu's search box.
 */
public final class SectionHeadingBinding implements ViewBinding {
    public final SearchView root;
    public final SearchView searchView;

    public SectionHeadingBinding(SearchView root) {
        this.root = root;
        this.searchView = root;
    }

    @Override
    public SearchView getRoot() {
        return root;
    }
}
