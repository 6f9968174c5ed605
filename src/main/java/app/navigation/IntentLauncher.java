/*
 * Launches another app or a URI from an activity, and opens URLs in a viewer. launchIntent first
 * treats str as a package name and tries its launch intent. If there is none, it parses str as an
 * intent URI, falling back to a plain VIEW intent, and returns false only when no activity
 * matches. openUrl starts a VIEW intent and shows a toast on the current activity when no activity
 * can handle it.
 */
package app.navigation;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

import timber.log.Timber;

public final class IntentLauncher {
    public static boolean launchIntent(Activity activity2, String str) {
        Intent intentStartApp;
        PackageManager packageManager = activity2.getPackageManager();

        Intent intent3 = packageManager.getLaunchIntentForPackage(str);
        if (intent3 == null) {
            
            try {
                // Clearing the component and selector and adding the browsable category leaves
                // resolution to activities that declare that category and match the rest of the
                // parsed intent.
                intentStartApp = Intent.parseUri(str, 0);
                intentStartApp.addCategory(Intent.CATEGORY_BROWSABLE);
                intentStartApp.setComponent(null);
                intentStartApp.setSelector(null);
            } catch (Exception unused) {
                // If parsing fails for any reason, str is treated as a plain URI to view.
                intentStartApp = new Intent("android.intent.action.VIEW", Uri.parse(str));
            }
            List<ResolveInfo> list = packageManager.queryIntentActivities(intentStartApp, 0);
            if (list.size() > 0) {
                // If neither resolveActivity call finds a handler, each matching activity gets its
                // own explicit copy of the intent. Those copies go to a chooser. Otherwise the
                // intent is started directly.
                if (packageManager.resolveActivity(intentStartApp, 65536) == null) {
                    if (intentStartApp.resolveActivity(packageManager) == null) {
                        // No default handler: offer every matching activity in a chooser
                        List arrayList = new ArrayList();
                        for (ResolveInfo info : list) {
                            String valueOf = info.activityInfo.packageName;
                            Intent intent4 = new Intent(intentStartApp);
                            ComponentName name = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);

                            intent4.setComponent(name);
                            intent4.setPackage(valueOf);
                            arrayList.add(intent4);
                        }
                        // The chooser intent carries no main target of its own, only the explicit
                        // copies as initial intents.
                        Intent intentStartApp2 = new Intent("android.intent.action.CHOOSER");
                        Parcelable[] parcelableArr = (Parcelable[]) arrayList.toArray(new Parcelable[arrayList.size()]);
                        intentStartApp2.putExtra("android.intent.extra.INITIAL_INTENTS", parcelableArr);
                        activity2.startActivity(intentStartApp2);
                        return true;
                    }
                }
                intentStartApp.addFlags(335544320);
                activity2.startActivity(intentStartApp);
                return true;
            }
            // No activity matches the intent, so nothing is started.
            return false;
        }
        activity2.startActivity(intent3);
        return true;
    }

    public static void openUrl(Context context, String str) {
        String str2 = "openURL ";
        Timber.d(B0.f_2.b(str2, str), new Object[0]);
        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str));
        try {
            intent2.addFlags(335544320);
            context.startActivity(intent2);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught. It is reported to the user as a toast
            // built from a string resource.
            DialogUtils.showMessageOnUiThread(context.getString(2131886413));
        }
    }

}
