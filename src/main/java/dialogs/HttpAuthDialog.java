/*
 * Builds an alert dialog that asks for a username and password for an HTTP authentication
 * challenge and passes the answer to HttpAuthenticator.loginFromDialog, together with the pending
 * request stored in callback. The host and optional realm come from the arguments bundle and shape the
 * title and message. The buttons read fields from a view inflated from dialog_basic_auth. Cancel
 * reports null credentials, OK reports trimmed credentials and the activity, and either path then
 * dismisses with animation.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

import app.dialog.DismissTarget;
import app.extensions.DialogDismisser;
import app.extensions.DismissArgs;
import app.navigation.DialogUtils;
import app.network.HttpAuthenticator;

import logging.Logger;

import welbemex.kurogo.R;

public class HttpAuthDialog extends AppCompatDialogFragment implements DismissTarget {
    public static final int NONE = 0;

    /**
     * Pending request handed to every loginFromDialog call. The dialog never assigns it, so the
     * caller must set it before a button is pressed.
     */
    public HttpAuthenticator.PendingAuthentication callback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(STYLE_NORMAL, getTheme());
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Logger.instance.log("create http auth dialog", new Object[] {});

        BaseBundle args = getArguments();
        String host = args.getString("host");
        String realm = null;
        if(args.containsKey("realm")) {
            realm = args.getString("realm");
        }
        // With no host the message is just the hint; otherwise the host is appended after a space,
        // so host "intranet" gives the host hint followed by " intranet".
        String hostMsg = TextUtils.isEmpty(host) ? getString(R.string.dialog_username_password_hint) : getString(R.string.dialog_username_password_hint_host) + " " + host;

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // A realm becomes the title only when non-empty; the message is set on both branches.
        if (!TextUtils.isEmpty(realm)) {
            builder.setTitle(realm);
            builder.setMessage(hostMsg);
        } else {
            builder.setMessage(hostMsg);
        }

        final View layout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_basic_auth, null);
        builder.setView(layout);

        // Captured once at creation, so the OK listener later passes this same activity.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger.instance.log("cancel basic", new Object[] {});
                HttpAuthenticator.loginFromDialog(null, null, null, callback);
                DialogDismisser.dismissWithArgs(HttpAuthDialog.this, DismissArgs.Animated.INSTANCE);
            }
        });

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String username = ((EditText)layout.findViewById(R.id.username)).getText().toString().trim();
                String password = ((EditText)layout.findViewById(R.id.password)).getText().toString().trim();
                // Trimming first means input of only spaces counts as empty; the dialog then shows
                // the hint instead of logging in.
                if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    DialogUtils.showMessageOnUiThread(getString(R.string.dialog_username_password_hint));
                } else {
                    HttpAuthenticator.loginFromDialog(activity, username, password, callback);
                    DialogDismisser.dismissWithArgs(HttpAuthDialog.this, DismissArgs.Animated.INSTANCE);
                }
            }
        });

        return builder.create();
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
