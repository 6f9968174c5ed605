package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import welbemex.kurogo.R;

/**
 * Binding of layout activity_module: the screen of the main activity and of modal content.
 */
public final class ScreenBindingHolder implements ViewBinding {
    public final ConstraintLayout root;
    public final DrawerLayout drawer;
    public final FrameLayout toolbarContainer;
    public final FrameLayout contentFrame;
    public final FrameLayout container;
    public final FrameLayout bottomContainer;
    public final FrameLayout splash;
    public final FrameLayout navigation;
    public final FrameLayout fullScreenContainer;

    private ScreenBindingHolder(ConstraintLayout root) {
        this.root = root;
        this.drawer = root.findViewById(R.id.drawer);
        this.toolbarContainer = root.findViewById(R.id.toolbar_container);
        this.contentFrame = root.findViewById(R.id.content_frame);
        this.container = root.findViewById(R.id.container);
        this.bottomContainer = root.findViewById(R.id.bottom_container);
        this.splash = root.findViewById(R.id.splash);
        this.navigation = root.findViewById(R.id.navigation);
        this.fullScreenContainer = root.findViewById(R.id.full_screen_container);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ScreenBindingHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenBindingHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_module, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ScreenBindingHolder((ConstraintLayout) view);
    }
}
