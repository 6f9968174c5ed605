package V4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import welbemex.kurogo.R;

/** Binding of layout connectivity_message: the offline banner with its message and busy spinner. */
public final class ConnectivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView messageText;
    public final ProgressBar busyBox;

    public ConnectivityBinding(LinearLayout rootView, TextView messageText, ProgressBar busyBox) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.busyBox = busyBox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConnectivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.connectivity_message, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ConnectivityBinding((LinearLayout) view, view.findViewById(R.id.message_text), view.findViewById(R.id.busy_box));
    }
}
