/*
 * Adapts FooterBinding.inflate to the three-argument Function3 shape through the single INSTANCE.
 * Callers can then create footer bindings from an inflater, a parent and an attach flag, like the
 * other inflaters here.
 */
package app.usermenu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.FooterBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationFooterInflater extends FunctionReferenceImpl implements Function3 {
    public static final NavigationFooterInflater INSTANCE = new NavigationFooterInflater(3, FooterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/kurogo/databinding/NavigationMenuFooterViewModel2Binding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The arguments are cast first, so a wrong argument type fails with ClassCastException
        // before inflation. The attach flag is passed through unchanged.
        return FooterBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }

    public NavigationFooterInflater(int arity, Class owner, String name, String signature, int owner1) {
        super(arity, owner, name, signature, owner1);
    }
}
