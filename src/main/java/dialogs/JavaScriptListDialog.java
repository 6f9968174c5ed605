/*
 * Shows a selectable list of strings for a JavaScript web bridge request and reports the tapped
 * row back through a handler held in PendingCallbacks. The items, title, message, callback id and
 * status code all come from the arguments bundle. A tap sends a payload with the row index under
 * "button" and then dismisses. Any dismissal removes the callback entry, so each request is
 * answered at most once.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.DismissTarget;
import app.extensions.DialogDismisser;
import app.extensions.DismissArgs;
import app.fenrivo.JavaScriptCallbackHandler;
import app.fenrivo.JavaScriptCallbackPayload;
import app.fenrivo.PendingCallbacks;

import welbemex.kurogo.R;
import welbemex.kurogo.application.KurogoApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptListDialog extends AppCompatDialogFragment implements AdapterView.OnItemClickListener, DismissTarget {
    public String callbackId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(STYLE_NORMAL, 2131951626);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        final BaseBundle arguments = getArguments();
        String title = null;
        String message = null;
        View content;
        LayoutInflater inflater;

        inflater = LayoutInflater.from(requireContext());
        content = inflater.inflate(R.layout.dialog_select_list, null, false);

        ListView lv = content.findViewById(R.id.list);
        // Falls back to the application's current activity when getActivity() returns null, so the builder
        // still gets a context.
        FragmentActivity activity = getActivity();
        if(activity == null){
            activity = KurogoApplication.instance.currentActivity;
        }

        if(arguments != null){
            // Items come from key "d"; without arguments the list gets no adapter and shows
            // nothing.
            lv.setAdapter( new ListAdapter(requireContext(), android.R.layout.simple_selectable_list_item, arguments.getStringArray("d")));
        }

        if (arguments != null) {
            title = arguments.getString("title");
            message = arguments.getString("message");
            this.callbackId = arguments.getString("fenriVoRegistryId");
        }
        lv.setOnItemClickListener(this);
        AlertDialog.Builder builder = null;
        // A null title leaves the title unset. Otherwise both branches set the same message,
        // content view and cancelable flag.
        if(title != null){
            builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setView(content);
        }else{
            builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setView(content);
        }
        return builder.create();
    }

    public final class ListAdapter extends ArrayAdapter<String> {
        public ListAdapter(final Context context, final int resource, final Object[] objects) {
            // The cast requires the array to be a String array at runtime.
            super(context, resource, (String[]) objects);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(this.callbackId != null)
            PendingCallbacks.callbacks.remove(this.callbackId);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JSONObject result = new JSONObject();
            // Position is the zero-based row, so tapping the third item sends {"button":2}.
            result.put("button", position);
            JavaScriptCallbackHandler handler = null;
            if(this.callbackId != null){
                handler = PendingCallbacks.callbacks.get(callbackId);
            }
            int statusCallback = 0;
            // Without a live handler or arguments nothing is sent, but the dialog still dismisses.
            // statusCallback reads as 0 when the key is absent.
            if(handler != null && getArguments() != null) {
                statusCallback = getArguments().getInt("statusCallback");
                handler.sendCallback(new JavaScriptCallbackPayload(statusCallback, result, 4));
            }

            DialogDismisser.dismissWithArgs(this, DismissArgs.Animated.INSTANCE);
        } catch(JSONException e) {}


    }

    @Override
    public final void dismissImmediately() {
        dismissNow();
    }

    @Override
    public final void dismissAnimated() {
        super.dismiss();
    }
}
