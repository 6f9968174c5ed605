package dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.network.HttpAuthenticator;
import dialogs.HttpAuthDialog;
import okhttp3.Challenge;
import okhttp3.Response;
import welbemex.kurogo.application.KurogoApplication;

/** Asks for the user name and password of an HTTP auth challenge (Basic or Digest) in the current activity. */
public final class AuthDialogTask implements Runnable {
    public final Response response;
    public final Challenge challenge;
    public final HttpAuthenticator.PendingAuthentication pendingAuthentication;
    public final int kind;

    public AuthDialogTask(Response response, Challenge challenge, HttpAuthenticator.PendingAuthentication pendingAuthentication, int kind) {
        this.response = response;
        this.challenge = challenge;
        this.pendingAuthentication = pendingAuthentication;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AppCompatActivity activity = KurogoApplication.instance.currentActivity;
        if (activity == null) {
            // No screen to ask on: the request goes on without credentials
            HttpAuthenticator.loginFromDialog(null, null, null, this.pendingAuthentication);
            return;
        }
        Bundle args = new Bundle();
        args.putString("host", this.response.request().url().host());
        if (this.challenge != null && this.challenge.realm() != null) {
            args.putString("realm", this.challenge.realm());
        }
        HttpAuthDialog dialog = new HttpAuthDialog();
        dialog.setArguments(args);
        dialog.callback = this.pendingAuthentication;
        dialog.show(activity.getSupportFragmentManager(), "http_auth_dialog");
    }
}
