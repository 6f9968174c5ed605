/*
 * Inflates the close-item layout into a CloseUserMenuViewModelBinding through one shared
 * function-reference instance. The instance takes a LayoutInflater, an optional parent and an
 * attach flag. The binding wraps the inflated root view, which must be a TextView or the cast
 * fails.
 */
package app.usermenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.CloseUserMenuViewModelBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/** Generates the UI for [MenuActionViewModel]. */
public final class CloseUserMenuInflater extends FunctionReferenceImpl implements Function3 {
    public static final CloseUserMenuInflater INSTANCE = new CloseUserMenuInflater(3, CloseUserMenuViewModelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/kurogo/databinding/CloseUserMenuViewModelBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false returns the new row itself rather than the parent, so
        // the binding always wraps the row. Attaching is then done by hand only when the flag is
        // true, and in that case the parent must be non-null.
        View inflate = layoutInflater.inflate(2131492903, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        if (inflate != null) {
            return new CloseUserMenuViewModelBinding((TextView) inflate);
        }
        throw new NullPointerException("rootView");
    }

    public CloseUserMenuInflater(int arity, Class owner, String name, String signature, int owner1) {
        super(arity, owner, name, signature, owner1);
    }
}
