/*
 * Shows a selectable list of strings for a JavaScript web bridge request and reports the tapped
 * row back through a handler held in PendingCallbacks. The items, title, message, callback id and
 * status code all come from the bundle in h. A tap sends a payload with the row index under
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

import androidx.appcompat.app.d_2;

import app.extensions.DialogDismisser;
import app.extensions.DismissArgs;
import app.fenrivo.JavaScriptCallbackHandler;
import app.fenrivo.JavaScriptCallbackPayload;
import app.fenrivo.PendingCallbacks;

import f0.p_2;

import h.v_2;

import welbemex.kurogo.R;
import welbemex.kurogo.application.KurogoApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptListDialog extends v_2 implements AdapterView.OnItemClickListener {
    public String callbackId;

    @Override
    public final void t(Bundle savedInstanceState) {
        super.t(savedInstanceState);
        N();
        U(2131951626);
    }

    @Override
    public final Dialog T(Bundle savedInstanceState) {
        super.T(savedInstanceState);
        final BaseBundle arguments = h;
        String title = null;
        String message = null;
        View content;
        LayoutInflater inflater;

        inflater = LayoutInflater.from(f());
        content = inflater.inflate(R.layout.dialog_select_list, null, false);

        ListView lv = content.findViewById(R.id.list);
        // Falls back to the application's current activity when d() returns null, so the builder
        // still gets a context.
        p_2 activity = d();
        if(activity == null){
            activity = KurogoApplication.instance.currentActivity;
        }

        if(arguments != null){
            // Items come from key "d"; without arguments the list gets no adapter and shows
            // nothing.
            lv.setAdapter( new ListAdapter(f(), android.R.layout.simple_selectable_list_item, arguments.getStringArray("d")));
        }

        if (arguments != null) {
            title = arguments.getString("title");
            message = arguments.getString("message");
            this.callbackId = arguments.getString("fenriVoRegistryId");
        }
        lv.setOnItemClickListener(this);
        d_2.a_2 builder = null;
        // A null title leaves the title unset. Otherwise both branches set the same message,
        // content view and n flag.
        if(title != null){
            builder = new d_2.a_2(activity);
            builder.a.e = title;
            builder.a.g = message;
            builder.a.n = true;
            builder.a.t = content;
        }else{
            builder = new d_2.a_2(activity);
            builder.a.g = message;
            builder.a.n = true;
            builder.a.t = content;
        }
        return builder.a();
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
            if(handler != null && h != null) {
                statusCallback = h.getInt("statusCallback");
                handler.sendCallback(new JavaScriptCallbackPayload(statusCallback, result, 4));
            }

            DialogDismisser.dismissWithArgs(this, DismissArgs.Animated.INSTANCE);
        } catch(JSONException e) {}


    }
}
