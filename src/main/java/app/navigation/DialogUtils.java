/*
 * Builds and shows alert dialogs and toasts, and supplies shared click listeners that dismiss a
 * dialog and then open system settings. The settings listeners act on
 * KurogoApplication.instance.currentActivity rather than on the dialog's own activity. Each one
 * launches a settings screen from that activity and then finishes it, so the user leaves the
 * current screen. showErrorDialog pairs a listener from the caller with
 * openLocationSettingsListener. showAlertDialog returns null and shows nothing when str is null or
 * the activity is gone. showMessageOnUiThread lets any thread post a long toast on the current
 * activity.
 */
package app.navigation;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import app.dialog.DialogHelper;
import welbemex.kurogo.application.KurogoApplication;

public final class DialogUtils {

    /**
     * Opens this app's details page in system settings, then finishes the current activity.
     */
    public static final DialogInterface.OnClickListener openAppSettingsListener = new DialogInterface.OnClickListener() {

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            DialogHelper.dismiss(dialog);
            String uri = "package";
            Activity currentActivity = KurogoApplication.instance.currentActivity;
            Intent intent1 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Uri.fromParts with the "package" scheme and a null fragment gives a URI that names
            // this app's package, which the details-settings action uses to pick the app.
            intent1.setData(Uri.fromParts(uri, KurogoApplication.instance.getPackageName(), (String) null));
            currentActivity.startActivity(intent1);
            KurogoApplication.instance.currentActivity.finish();
        }
    };

    /**
     * Opens the system location settings from the current activity, then finishes that activity.
     */
    public static final DialogInterface.OnClickListener openLocationSettingsListener = new DialogInterface.OnClickListener() {

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            DialogHelper.dismiss(dialog);
            Intent intent1 = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            KurogoApplication.instance.currentActivity.startActivity(intent1);
            KurogoApplication.instance.currentActivity.finish();
        }
    };

    public static final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            DialogHelper.dismiss(dialog);
        }
    };

    public static AlertDialog createDialog(AppCompatActivity activity, String str, String str2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(str);
        builder.setMessage(str2);
        return builder.create();
    }

    public static void showErrorDialog(AppCompatActivity activity, DialogInterface.OnClickListener onClickListener) {
        AppCompatActivity activity3 = activity;
        // The title, message and both button labels come from string resources on the given
        // activity.
        AlertDialog dialog = createDialog(activity3, activity.getString(2131886261), activity.getString(2131886260));
        // One button runs the caller's listener. The other opens location settings and finishes
        // the current activity.
        dialog.setButton(-2, activity.getString(2131886134), onClickListener);
        dialog.setButton(-1, activity.getString(2131886178), openLocationSettingsListener);
        // Taps outside do not close the dialog, so the user has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        DialogHelper.show(dialog);
    }

    /**
     * Returns null without showing anything when str is null or the activity is null or finishing.
     * If str2 is empty, str becomes the message. If both are set, str is the title and str2 the
     * message. An empty str with a non-empty str2 shows only str2.
     */
    public static AlertDialog showAlertDialog(AppCompatActivity activity, String str, String str2, DialogInterface.OnClickListener onClickListener) {
        if (str == null) {
            return null;
        }
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        if (TextUtils.isEmpty(str2)) {
            alert.setMessage(str);
        } else {
            if (!TextUtils.isEmpty(str)) {
                alert.setTitle(str);
                alert.setMessage(str2);
            } else {
                alert.setMessage(str2);
            }
        }
        // The single OK button uses the neutral slot and runs the caller's listener.
        alert.setNeutralButton(activity.getString(android.R.string.ok), onClickListener);
        AlertDialog dialog = alert.create();
        DialogHelper.show(dialog);
        return dialog;
    }

    public static void showMessageOnUiThread(String str) {
        // The activity is captured once, so the toast goes to the activity that was current at
        // call time, even if another activity becomes current before the runnable runs.
        final Activity activity = KurogoApplication.instance.currentActivity;
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
            }
        };
        activity.runOnUiThread(runnable);
    }
}
