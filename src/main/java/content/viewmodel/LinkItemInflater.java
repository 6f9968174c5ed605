/*
 * Inflates the navigation link row and builds its LinkItemBinding, serving as the inflate function
 * in ProviderFactory's NavigationMenuLinkViewModel config. It inflates detached, attaches the row
 * by hand when asked, and then looks up each required child, failing with the resource name of the
 * first one that is missing.
 */
package content.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.LinkItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class LinkItemInflater extends FunctionReferenceImpl implements Function3 {

    public final static LinkItemInflater INSTANCE = new LinkItemInflater(
            3,
            LinkItemBinding.class,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/kurogo/databinding/NavigationMenuLinkViewModel2Binding;",
            0
    );

    public LinkItemInflater(int arity, Class owner, String name, String descriptor, int kind) {
        super(arity, owner, name, descriptor, kind);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup root = (ViewGroup) p1;
        boolean attachToRoot = ((Boolean) p2).booleanValue();

        // Inflating with attachToRoot false returns the row itself rather than the parent, so the
        // lookups below search only this row. This layout id must match the one ProviderFactory
        // registers for NavigationMenuLinkViewModel.
        View rootView = inflater.inflate(2131492985, root, false);

        // With attachToRoot true, root must not be null, or addView throws.
        if (attachToRoot) {
            root.addView(rootView);
        }

        // findChildViewById returns null when the id is absent; all four views are required, so a
        // layout without one fails here rather than later at use.
        ImageView navigationLinkImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131296545);
        if (navigationLinkImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296545)));
        }

        LinearLayout navigationLinkTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296583);
        if (navigationLinkTextContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296583)));
        }

        TextView navigationLinkText = (TextView) ViewBindings.findChildViewById(rootView, 2131296600);
        if (navigationLinkText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296600)));
        }

        TextView navigationLinkSubtext = (TextView) ViewBindings.findChildViewById(rootView, 2131296601);
        if (navigationLinkSubtext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296601)));
        }

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new LinkItemBinding((LinearLayout) rootView, navigationLinkImage, navigationLinkTextContainer, navigationLinkText, navigationLinkSubtext);
    }
}
