package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welbemex.kurogo.R;

/**
 * Binding of layout connectivity_message: the connectivity bar with its busy indicator.
 */
public final class ConnectivityMessageBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar busyBox;
    public final TextView messageText;
    public final LinearLayout rootView;

    public ConnectivityMessageBinding(LinearLayout root, ProgressBar busyBox, TextView messageText) {
        this.root = root;
        this.busyBox = busyBox;
        this.messageText = messageText;
        this.rootView = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ConnectivityMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.connectivity_message, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ConnectivityMessageBinding((LinearLayout) view, (ProgressBar) ViewBindings.findChildViewById(view, R.id.busy_box), (TextView) ViewBindings.findChildViewById(view, R.id.message_text));
    }
}
