/*
 * Activity base on AppCompatActivity that forwards results and permission outcomes to app-wide handlers. Each
 * onActivityResult becomes a TokenState passed to the application's pool.
 * Permission results go to PermissionRequester. onCreate sets a black status bar. onStart walks
 * the active plugins. showToastErrorFromCallback lets code on any thread show a toast on the
 * current activity.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashSet;
import java.util.Iterator;

import app.auth.PluginRegistry;
import app.navigation.PermissionRequester;
import app.plugin.ServicePlugin;

import welbemex.kurogo.application.KurogoApplication;

import timber.log.Timber;

public class BaseLoginActivity extends AppCompatActivity {

  // region Constants
  public static final String TAG;
  // endregion Constants

  // region Lifecycle Methods
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // This method is final, so subclasses cannot intercept here. Every result, whatever its code,
    // is forwarded as one payload.
    super.onActivityResult(requestCode, resultCode, data);
    TokenState result = new TokenState(requestCode, resultCode, data);
    KurogoApplication.instance.pool.d(result);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setStatusBarColor(Color.BLACK);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    Timber.Forest.d("permission result in SUPER!!!", new Object[0]);
    // The arguments go in the order grantResults, then requestCode.
    PermissionRequester.onRequestPermissionsResult(grantResults, requestCode);
  }

  @Override
  public final void onStart() {
    super.onStart();
    HashSet<ServicePlugin> plugins = PluginRegistry.activePlugins;
    // Each active plugin is only checked for null; nothing else is done with it.
    if (plugins.size() > 0) {
      Iterator<ServicePlugin> iterator = plugins.iterator();

      while (iterator.hasNext()) {
        ServicePlugin plugin = iterator.next();
        // Null check only.
        plugin.getClass();
      }
    }
  }
  // endregion Lifecycle Methods

  // region Companion Object
  static {
    TAG = "o";
  }

  public static void showToastErrorFromCallback(int messageResId) {
    // With no current activity, nothing is shown.
    Activity activity = KurogoApplication.instance.currentActivity;
    if (activity != null) {
      Runnable toastRunnable = new ToastRunnable(messageResId);
      // Posting through runOnUiThread lets callers on background threads request a toast.
      activity.runOnUiThread(toastRunnable);
    }
  }
  // endregion Companion Object
}
