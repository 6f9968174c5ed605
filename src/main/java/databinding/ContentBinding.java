package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import welbemex.kurogo.R;

/**
 * Binding of layout content_view_model: the slot of one tab's content.
 */
public final class ContentBinding implements ViewBinding {
    public final FrameLayout root;

    private ContentBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.content_view_model, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ContentBinding((FrameLayout) view);
    }
}
