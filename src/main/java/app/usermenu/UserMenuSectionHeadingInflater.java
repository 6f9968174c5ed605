/*
 * Inflates the menu section heading layout and wraps it in a binding, acting as a three-argument
 * function (inflater, parent, attach flag) so that INSTANCE can be passed wherever a binding
 * factory is expected. Both child views are required, and a missing one raises an exception naming
 * its resource.
 */
package app.usermenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.databinding.UserMenuSectionHeadingViewModelBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/** Generates the UI for [UserMenuHeadingViewModel]. */
public final class UserMenuSectionHeadingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance; arity 3 matches the three arguments invoke takes.
     */
    public static final UserMenuSectionHeadingInflater INSTANCE = new UserMenuSectionHeadingInflater(3, UserMenuSectionHeadingViewModelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/kurogo/databinding/UserMenuSectionHeadingViewModelBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attach false returns the inflated root itself, not the parent.
        View inflate = layoutInflater.inflate(2131493032, viewGroup, false);
        if (booleanValue) {
            // When attach is true the parent must be non-null, since only the inflater is checked.
            viewGroup.addView(inflate);
        }
        View findChildViewById = ViewBindings.findChildViewById(inflate, 2131296794);
        // Holds the id that failed the lookup: the first id if the first view is missing, the
        // second id if the text view is missing.
        int id = 2131296794;
        if (findChildViewById != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296795);
            if (textView != null) {
                return new UserMenuSectionHeadingViewModelBinding(findChildViewById, (FrameLayout) inflate, textView);
            }
            id = 2131296795;
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public UserMenuSectionHeadingInflater(int arity, Class owner, String name, String signature, int owner1) {
        super(arity, owner, name, signature, owner1);
    }
}
