/*
 * Asks the user whether to go on with biometric login setup, choosing the title and message from
 * the device's biometric and lock-screen state. On Continue it starts EncryptServiceV23 with
 * values from the arguments bundle. appendHost builds per-site keys by joining a key to the host of
 * SiteConfig.homeUrl. The dialog registers itself as the listener for both buttons, so onClick
 * handles positive and negative presses and dismisses with animation in each case.
 */
package dialogs;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import app.dialog.DismissTarget;
import app.extensions.DialogDismisser;
import app.extensions.DismissArgs;
import app.site.KurogoSite;

import biometric.BiometricStatus;
import biometric.BiometricStatusProvider;
import biometric.BiometricSupport;

import logging.Logger;

import welbemex.kurogo.R;
import welbemex.kurogo.application.KurogoApplication;
import welbemex.kurogo.login.EncryptServiceV23;

public class PreferenceKeys extends AppCompatDialogFragment implements DialogInterface.OnClickListener, DismissTarget {
    public static final int NONE = 0;

    /**
     * Concatenates with no separator, so key "token_" with home host "campus" gives
     * "token_campus"; a URL with no host makes the result end in "null".
     */
    public static String appendHost(String key) {
        String homeUrl = KurogoSite.homeUrl;
        return key + Uri.parse(homeUrl).getHost();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(STYLE_NORMAL, getTheme());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = null;
        // The superclass dialog is discarded; the returned dialog always comes from the builder
        // below.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Logger.instance.log("create dialog", new Object[] {});

        String message;
        int title;

        Context context = requireContext();
        // Three outcomes: biometrics usable, supported but not usable on a secured device, or
        // unsupported. The first two share the enable message naming the site title, and the last
        // shows the not-supported text. A null context also falls back to the not-supported text.
        if (context != null) {
            BiometricSupport bio = new BiometricSupport(context);
            BiometricStatus status = BiometricStatusProvider.statusFor(context);

            if(!bio.canAuthenticate()) {
                if (!status.supported) {
                    title = R.string.not_support_title;
                    message = getString(R.string.deviceDoesNotSupportBiometrics);
                } else {
                    // Supported but not usable: a device with a secure lock screen gets the enable
                    // message; one without gets the not-supported message.
                    KeyguardManager kg =
                    (KeyguardManager)bio.context.getSystemService(KeyguardManager.class);
                    if (kg != null && kg.isDeviceSecure()) {
                        title = R.string.securityInformationMissing;
                        String site_title = KurogoApplication.instance.getResources().getString(R.string.site_title);
                        message = getResources().getString(R.string.enableBiometricTitle, site_title);
                    }
                    else {
                        title = R.string.not_support_title;
                        message = getString(R.string.deviceDoesNotSupportBiometrics);
                    }
                }
            } else {
                String site_title = KurogoApplication.instance.getResources().getString(R.string.site_title);
                title = R.string.securityInformationMissing;
                message = getResources().getString(R.string.enableBiometricTitle, site_title);
            }
        } else {
            title = R.string.not_support_title;
            message = getString(R.string.deviceDoesNotSupportBiometrics);
        }

        builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);

        builder.setNegativeButton(R.string.CANCEL, this);
        builder.setPositiveButton(R.string.continueLabel, this);
        builder.setOnCancelListener(this);
        dialog = (Dialog) builder.create();
        return dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseBundle mArguments = null;
        // Other button codes match no case and do nothing here.
        switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
        {
            mArguments = getArguments();
            Context context = requireContext();

            // Hand the stored arguments to the encryption service
            Intent serviceIntent = new Intent (requireContext(), EncryptServiceV23.class);
            // The value read from key "c" is sent under the extra name "EncryptServiceV23".
            // Missing keys give null extras rather than failing.
            String encryptString = mArguments.getString("c");
            String loginTokenApi = mArguments.getString("loginTokenAPI");

            serviceIntent.putExtra("EncryptServiceV23", encryptString);
            serviceIntent.putExtra("loginTokenAPI", loginTokenApi);
            Logger.instance.log("starting service EncryptServiceV23", new Object[] {});
            context.startService(serviceIntent);
            DialogDismisser.dismissWithArgs(this, DismissArgs.Animated.INSTANCE);
        }
        break;

        case DialogInterface.BUTTON_NEGATIVE:
            DialogDismisser.dismissWithArgs(this, DismissArgs.Animated.INSTANCE);
            break;
      }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.instance.log("dismiss listener", new Object[] {});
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
