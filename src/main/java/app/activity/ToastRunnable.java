/*
 * Shows a short toast of the stored string resource using the application context.
 * showToastErrorFromCallback runs it through runOnUiThread.
 */
package app.activity;

import android.content.Context;
import android.widget.Toast;

import welbemex.kurogo.application.KurogoApplication;

public final class ToastRunnable implements Runnable {
  public final int messageResId;

  public ToastRunnable(int messageResId) {
    this.messageResId = messageResId;
  }

  @Override
  public final void run() {
    String tag = BaseLoginActivity.TAG;
    Context app = KurogoApplication.instance;
    // The application context is used, so the toast does not hold onto any activity.
    Toast toast = Toast.makeText(app, messageResId, Toast.LENGTH_SHORT);
    toast.show();
  }
}
