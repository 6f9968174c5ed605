/*
 * Inflates the search row for SearchViewModel items. The row's root is itself the SearchView, so
 * there are no children to look up and the binding wraps the root alone.
 */
package content.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import databinding.SectionHeadingBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SectionHeadingInflater extends FunctionReferenceImpl implements Function3 {

    public final static SectionHeadingInflater INSTANCE = new SectionHeadingInflater(
            3,
            SectionHeadingBinding.class,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/kurogo/databinding/NavigationMenuSectionHeadingViewModel2Binding;",
            0
    );

    public SectionHeadingInflater(int arity, Class owner, String name, String descriptor, int kind) {
        super(arity, owner, name, descriptor, kind);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup root = (ViewGroup) p1;
        boolean attachToRoot = ((Boolean) p2).booleanValue();

        // This id must match the one ProviderFactory registers for SearchViewModel; with
        // attachToRoot true, root must not be null for addView.
        View view = inflater.inflate(2131492987, root, false);

        if (attachToRoot) {
            root.addView(view);
        }

        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A layout whose root is not a SearchView makes this cast throw ClassCastException.
        return new SectionHeadingBinding((SearchView) view);
    }
}
