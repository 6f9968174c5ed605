/*
 * Shows a native dialog for the "/alert" and "/action" commands and reports the pressed button to
 * the page. Button titles come from the comma-separated otherButtonTitles parameter. With more
 * than one title plus a message, a JavaScriptListDialog fragment is used, and the callback is kept
 * in PendingCallbacks under a fresh id passed in the fragment's arguments. Otherwise an
 * AlertDialog is built with a cancel button, an optional destructive button, and either a list of
 * items or one extra button. Each of these is wired to a listener that sends the choice and
 * dismisses the dialog.
 */
package app.fenrivo;

import androidx.appcompat.app.AppCompatActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.extensions.DialogExtensionsKt;

import dialogs.JavaScriptListDialog;

import renvitro.UrlConfig;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public final class DialogHandler extends BaseWebBridgeHandler {

    public DialogHandler(UrlConfig params, AppCompatActivity activity, JavaScriptCallbackHandler callback) {
        super(params, activity, callback);
    }

    @Override
    public void execute() {
        AppCompatActivity activity = activityRef.get();
        JavaScriptCallbackHandler callback = callbackRef.get();

        if (activity == null || callback == null) {
            Timber.w("chrome client activity reference is null");
            return;
        }

        // Any other command is rejected before a dialog is built, so the page gets no callback.
        if (!command.equals("/alert") && !command.equals("/action")) {
            Timber.e("bad parameters for dialog webbridge: " + command);
            return;
        }

        final String cancelButtonTitle;

        // An empty or missing cancelButtonTitle falls back to the platform's cancel string.
        if (!TextUtils.isEmpty(params.getParam("cancelButtonTitle"))) {
            cancelButtonTitle = params.getParam("cancelButtonTitle");
        } else {
            cancelButtonTitle = activity.getString(android.R.string.cancel);
        }

        String title = params.getParam("title");
        String message = params.getParam("message");
        String otherButtonTitles = params.getParam("otherButtonTitles");
        final String[] itemsList;
        // Splitting "Yes,No" gives two items; no trimming is done, so "Yes, No" keeps the leading
        // space on the second item.
        if (!TextUtils.isEmpty(otherButtonTitles)) {
            itemsList = otherButtonTitles.split(",");
        } else {
            itemsList = null;
        }

        // -1 stands for no items, which includes input such as "," that splits to an empty array.
        final int numItems = (itemsList != null && itemsList.length > 0) ? itemsList.length : -1;

        //Use list dialog if more than 1 actual item but not a simple alert
        if (numItems > 1 && !TextUtils.isEmpty(message)) {
            //Must add cancel button to list of items for list dialog
            String[] allItems = new String[itemsList.length + 1];

            for (int i = 0; i < itemsList.length; i++) {
                allItems[i] = itemsList[i];
            }

            // The cancel title becomes the last entry, so "Yes,No" yields Yes, No and the cancel
            // title at positions 0 to 2.
            allItems[itemsList.length] = cancelButtonTitle;

            String id = UUID.randomUUID().toString();

            // A callback object cannot go into a Bundle, so only the id is passed and the callback
            // stays reachable through this map.
            PendingCallbacks.callbacks.put(id, callback);

            JavaScriptListDialog dialog = new JavaScriptListDialog();
            Bundle bundle = new Bundle();

            if (!TextUtils.isEmpty(title)) {
                bundle.putString("title", title);
            }

            bundle.putString("message", message);
            bundle.putStringArray("d", allItems);
            bundle.putInt("statusCallback", statusCallbackId);
            bundle.putString("fenriVoRegistryId", id);
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), "d");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            // With no message, the title becomes the message alone; with both present, the title
            // is the title and the message the message; with only a message, it is the message.
            if (TextUtils.isEmpty(message)) {
                builder.setMessage(title);
            } else if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
                builder.setMessage(message);
            } else {
                builder.setMessage(message);
            }

            // The cancel button reports its own title as the button value, for example the
            // platform cancel string.
            DialogInterface.OnClickListener onClickListener = new DialogButtonClickListener(this, cancelButtonTitle, callback);
            builder.setNegativeButton(cancelButtonTitle, onClickListener);

            boolean setNegative = false;

            // A destructive button reports "destructive" and takes the positive button, which moves
            // a single extra item to the neutral button below.
            if (!TextUtils.isEmpty(params.getParam("destructiveButtonTitle"))) {
                String buttonText = params.getParam("destructiveButtonTitle");

                DialogInterface.OnClickListener destructiveOnClickListener = new DialogButtonClickListener(this, "destructive", callback);
                builder.setPositiveButton(buttonText, destructiveOnClickListener);
                setNegative = true;
            }

            if (numItems > 1) {
                Timber.d("setting list of items");
                // List items report their numeric index, for example 1 for the second title, while
                // the buttons report strings.
                DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject params = new JSONObject();

                        try {
                            params.put("button", which);
                            callback.sendCallback(new JavaScriptCallbackPayload(statusCallbackId, params, 4));
                            DialogExtensionsKt.dismissSafely(dialog);
                        } catch (JSONException e) {
                            //If we can't create the event for some weird reason, just ignore the error
                        }
                    }
                };
                builder.setItems(itemsList, dialogButtonClickListener);
            } else if (numItems == 1) {
                // A single item reports the string "0" and becomes the positive button, unless the
                // destructive button already took that slot.
                if (!setNegative) {
                    String buttonText = itemsList[0];
                    DialogInterface.OnClickListener dialogButtonClickListener = new DialogButtonClickListener(this, String.valueOf(0), callback);
                    builder.setPositiveButton(buttonText, dialogButtonClickListener);
                } else {
                    Timber.d("setting neutral button");
                    String buttonText = itemsList[0];
                    DialogInterface.OnClickListener dialogButtonClickListener = new DialogButtonClickListener(this, String.valueOf(0), callback);
                    builder.setNeutralButton(buttonText, dialogButtonClickListener);
                }
            }

            AlertDialog alertDialog = builder.create();
            DialogExtensionsKt.showDialogSafely(alertDialog);
        }
    }
}
