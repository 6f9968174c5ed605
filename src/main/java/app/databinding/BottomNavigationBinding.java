package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import welbemex.kurogo.R;

/**
 * Binding of layout bottom_navigation_view_model: the bottom tabs; the items are added by code.
 */
public final class BottomNavigationBinding implements ViewBinding {
    public final BottomNavigationView root;
    public final BottomNavigationView bottomNavigationView;

    private BottomNavigationBinding(BottomNavigationView root) {
        this.root = root;
        this.bottomNavigationView = root;
    }

    @Override
    public BottomNavigationView getRoot() {
        return root;
    }

    public static BottomNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_navigation_view_model, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new BottomNavigationBinding((BottomNavigationView) view);
    }
}
