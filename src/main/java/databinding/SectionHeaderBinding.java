package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout navigation_menu_section_header_view_model2: a section heading of the drawer menu.
 */
public final class SectionHeaderBinding implements ViewBinding {
    public final View divider;
    public final FrameLayout root;
    public final TextView heading;

    public SectionHeaderBinding(View divider, FrameLayout root, TextView heading) {
        this.divider = divider;
        this.root = root;
        this.heading = heading;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
