/*
 * Click listener for DialogHandler's alert buttons. It sends {"button": buttonId} under the
 * handler's status callback id, with mask 4 so the params reach the page, and then dismisses the
 * dialog. buttonId is fixed when the listener is created, for example the cancel title,
 * "destructive" or "0", so the clicked index i is not used.
 */
package app.fenrivo;

import android.content.DialogInterface;

import app.extensions.DialogExtensionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

    public final DialogHandler dialogHandler;
    public final String buttonId;
    public final JavaScriptCallbackHandler callback;

    public DialogButtonClickListener(DialogHandler dialogHandler, String buttonId,
                                     JavaScriptCallbackHandler callback) {
        this.dialogHandler = dialogHandler;
        this.buttonId = buttonId;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            JSONObject params = new JSONObject();
            params.put("button", buttonId);

            callback.sendCallback(new JavaScriptCallbackPayload(dialogHandler.statusCallbackId, params, 4));
            DialogExtensionsKt.dismissSafely(dialogInterface);
        } catch (JSONException e) {
            //If we can't create the event for some weird reason, just ignore the error
        }
    }
}
