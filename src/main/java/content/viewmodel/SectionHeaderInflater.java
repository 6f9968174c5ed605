/*
 * Inflates the section header row for ThemedStringViewModel items and builds its
 * SectionHeaderBinding from a heading text view and a divider view. It inflates detached, attaches
 * the row by hand when asked, and throws NullPointerException naming the first required child that
 * is missing.
 */
package content.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import databinding.SectionHeaderBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class SectionHeaderInflater extends FunctionReferenceImpl implements Function3 {

    public final static SectionHeaderInflater INSTANCE = new SectionHeaderInflater(
            3,
            SectionHeaderBinding.class,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/kurogo/databinding/NavigationMenuSectionHeaderViewModel2Binding;",
            0
    );

    public SectionHeaderInflater(int arity, Class owner, String name, String descriptor, int kind) {
        super(arity, owner, name, descriptor, kind);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup root = (ViewGroup) p1;
        boolean attachToRoot = ((Boolean) p2).booleanValue();

        // This id must match the one ProviderFactory registers for ThemedStringViewModel;
        // inflating detached returns the row itself, so the lookups search only it.
        View view = inflater.inflate(2131492986, root, false);

        if (attachToRoot) {
            root.addView(view);
        }

        TextView sectionHeading = (TextView) ViewBindings.findChildViewById(view, 2131296683);
        if (sectionHeading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296683)));
        }

        // The divider may be any View, so it is not cast.
        View headingDivider = ViewBindings.findChildViewById(view, 2131296684);
        if (headingDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296684)));
        }

        // The root must be a FrameLayout or the cast throws; the binding takes the divider first,
        // then the root, then the heading.
        return new SectionHeaderBinding(headingDivider, (FrameLayout) view, sectionHeading);
    }
}
