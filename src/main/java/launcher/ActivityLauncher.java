/*
 * Starts activities for the content request handlers: the native app that takes a URL, and an
 * activity whose result comes back to the starting activity.
 */
package launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import renvitro.UrlConfig;

import timber.log.Timber;

public final class ActivityLauncher {
    /**
     * Opens the URL's external form in an installed app other than a browser. Returns false when no
     * such app takes it.
     */
    public static boolean openNativeApp(Activity activity, UrlConfig urlConfig) {
        Intent intent = new Intent(Intent.ACTION_VIEW, urlConfig.getUrl());
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Timber.d("No native app for " + urlConfig.getUrl(), new Object[0]);
            return false;
        }
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
