/*
 * A singleton function reference to FooterBinding.inflate, so the footer row's binding can be
 * passed wherever a three-argument inflate function is expected, as ProviderFactory does for
 * MenuFooterViewModel items.
 */
package content.viewmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.FooterBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FooterInflater extends FunctionReferenceImpl implements Function3 {

    public final static FooterInflater INSTANCE = new FooterInflater(
            3,
            FooterBinding.class,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/kurogo/databinding/NavigationMenuFooterViewModel2Binding;",
            0
    );

    public FooterInflater(int arity, Class owner, String name, String descriptor, int kind) {
        super(arity, owner, name, descriptor, kind);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup root = (ViewGroup) p1;
        // The boxed flag must not be null, since unboxing it would throw.
        boolean attachToRoot = ((Boolean) p2).booleanValue();
        return FooterBinding.inflate(inflater, root, attachToRoot);
    }
}
