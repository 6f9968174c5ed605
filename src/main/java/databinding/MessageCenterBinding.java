package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import welbemex.kurogo.R;

/**
 * Binding of layout message_center: the message center's list of messages.
 */
public final class MessageCenterBinding implements ViewBinding {
    public final View root;
    public final LinearLayout messageList;

    public MessageCenterBinding(View root) {
        this.root = root;
        this.messageList = root.findViewById(R.id.message_list);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static MessageCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.message_center, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new MessageCenterBinding(view);
    }
}
