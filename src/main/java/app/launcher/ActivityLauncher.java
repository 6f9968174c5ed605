package app.launcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

import welbemex.kurogo.R;

/**
 * Shows the dialog that offers the biometric unlock again after it was declined or timed out.
 */
public final class ActivityLauncher {

    /**
     * Shows a non-cancelable dialog whose retry button runs retry and whose cancel button runs
     * cancel, and returns it.
     */
    public static AlertDialog show(AppCompatActivity activity, Function0 retry, Function0 cancel) {
        return retryDialog(activity, R.string.app_lock_prompt_title, R.string.app_lock_retry_message, retry, cancel);
    }

    /**
     * Shows the non-cancelable dialog that offers the biometric sign-in again after it was
     * declined; its retry button runs retry and its cancel button runs cancel. Returns it.
     */
    public static AlertDialog launch(AppCompatActivity activity, Function0 retry, Function0 cancel) {
        return retryDialog(activity, R.string.login_biometric_prompt_title, R.string.login_biometric_retry_message, retry, cancel);
    }

    private static AlertDialog retryDialog(AppCompatActivity activity, int title, int message, Function0 retry, Function0 cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.app_lock_retry, (dialog, which) -> retry.invoke());
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> cancel.invoke());
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
