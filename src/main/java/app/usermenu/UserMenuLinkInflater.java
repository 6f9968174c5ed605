/*
 * Inflates a link row and builds a UserMenuSectionLinkViewModelBinding from it. Six required child
 * views are looked up by ID in a fixed order. The first one not found stops the lookups and is
 * reported by resource name in a NullPointerException. The inflated root must be a LinearLayout.
 */
package app.usermenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.databinding.UserMenuSectionLinkViewModelBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/** Generates the UI for [UserMenuLinkViewModel]. */
public final class UserMenuLinkInflater extends FunctionReferenceImpl implements Function3 {
    public static final UserMenuLinkInflater INSTANCE = new UserMenuLinkInflater(3, UserMenuSectionLinkViewModelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/kurogo/databinding/UserMenuSectionLinkViewModelBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false so that the row itself comes back even when a parent is given.
        // Adding the row to the parent happens separately, only when the flag is set.
        View inflate = layoutInflater.inflate(2131493033, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296583);
        // Starts at the first lookup's ID, so a missing first child is already named in the
        // message. Each later branch overwrites it with the ID of the lookup that failed.
        int id = 2131296583;
        if (linearLayout != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296600);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296601);
                if (textView2 != null) {
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296796);
                    if (linearLayout2 != null) {
                        View findChildViewById = ViewBindings.findChildViewById(inflate, 2131296797);
                        if (findChildViewById != null) {
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296798);
                            if (imageView != null) {
                                // The constructor arguments follow the lookup order: root, first
                                // LinearLayout, two TextViews, second LinearLayout, the plain
                                // View, then the ImageView.
                                return new UserMenuSectionLinkViewModelBinding((LinearLayout) inflate, linearLayout, textView, textView2, linearLayout2, findChildViewById, imageView);
                            }
                            id = 2131296798;
                        } else {
                            id = 2131296797;
                        }
                    } else {
                        id = 2131296796;
                    }
                } else {
                    id = 2131296601;
                }
            } else {
                id = 2131296600;
            }
        }
        // For example, if the first three lookups succeed but the second LinearLayout is missing,
        // id holds that lookup's ID and the exception names its resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public UserMenuLinkInflater(int arity, Class owner, String name, String signature, int owner1) {
        super(arity, owner, name, signature, owner1);
    }
}
