package V4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout navigation_menu_section_header_view_model2: a section heading of the navigation menu. */
public final class SectionHeaderBinding implements ViewBinding {
    public final View sectionHeadingDivider;
    public final FrameLayout root;
    public final TextView sectionHeading;

    public SectionHeaderBinding(View sectionHeadingDivider, FrameLayout root, TextView sectionHeading) {
        this.sectionHeadingDivider = sectionHeadingDivider;
        this.root = root;
        this.sectionHeading = sectionHeading;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
