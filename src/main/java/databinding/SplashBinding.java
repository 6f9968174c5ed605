package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import welbemex.kurogo.R;

/**
 * Binding of layout splash: the start, sign-in and app-lock screen.
 */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View loadingView;
    public final TextView messageView;

    private SplashBinding(ConstraintLayout root) {
        this.root = root;
        this.loadingView = root.findViewById(R.id.loading_view);
        this.messageView = root.findViewById(R.id.message_view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new SplashBinding((ConstraintLayout) view);
    }
}
