/*
 * Inflates the internal browser control layout and wraps it in an InternalBrowserControlBinding.
 * It is exposed as a three-argument function through the shared INFLATER instance. It looks up the
 * back, forward, open-external and refresh buttons in that order. If a lookup fails, it throws a
 * NullPointerException that carries the resource name of an ID chosen by which lookup failed.
 */
package content.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import databinding.InternalBrowserControlBinding;
import welbemex.kurogo.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;

public final class InternalBrowserControlInflater extends FunctionReferenceImpl implements Function3 {
    public static final InternalBrowserControlInflater INFLATER = new InternalBrowserControlInflater(3, InternalBrowserControlBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/kurogo/databinding/InternalBrowserControlBinding;", 0);

    public InternalBrowserControlInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        LayoutInflater layoutInflater = (LayoutInflater) first;
        ViewGroup viewGroup = (ViewGroup) second;
        boolean attachToParent = (Boolean) third;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is inflated without a parent and added to viewGroup by hand only when the third
        // argument is true. In that case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(2131492931, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // i records which lookup failed and is assigned on every path that reaches the throw.
        int i;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.back_button);
        if (imageButton != null) {
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.forward_button);
            if (imageButton2 != null) {
                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.open_external_button);
                if (imageButton3 != null) {
                    ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.refresh_button);
                    if (imageButton4 != null) {
                        return new InternalBrowserControlBinding((LinearLayout) inflate, imageButton, imageButton2, imageButton3, imageButton4);
                    }
                    i = 2131296498;
                } else {
                    i = R.id.open_external_button;
                }
            } else {
                i = R.id.forward_button;
            }
        } else {
            i = R.id.back_button;
        }
        // Example: if back_button is found but forward_button is not, i is R.id.forward_button and
        // its resource name ends the message. The later buttons are looked up only when every
        // earlier one exists.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
