/*
 * Decides once, in the constructor, whether data collection is enabled for the named instance, and
 * keeps that decision next to the given Publisher. A stored boolean preference wins; if it is absent,
 * the app's manifest metadata under the same key is used. Later changes to the preference are not
 * reflected, because the result is stored in a final field.
 */
package firebase.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.events.Publisher;

public final class DataCollectionSettings {

  public final Publisher publisher;
  public final boolean dataCollectionEnabled;

  public DataCollectionSettings(Context storageContext, String instanceName, Publisher publisher) {
    // Device-protected storage lets these preferences be read before the user first unlocks the
    // device.
    storageContext = storageContext.createDeviceProtectedStorageContext();
    SharedPreferences prefs =
        storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + instanceName, 0);
    this.publisher = publisher;

    final String DefaultEnabled = "firebase_data_collection_default_enabled";

    // Stays true when neither the preference nor the manifest metadata carries the key.
    boolean enabled = true;
    if (prefs.contains(DefaultEnabled)) {
      enabled = prefs.getBoolean(DefaultEnabled, true);
    }
    else {
      // If the package lookup throws NameNotFoundException, the exception is swallowed and enabled
      // keeps its default of true.
      try {
        PackageManager pm = storageContext.getPackageManager();
        if (pm != null) {
          ApplicationInfo appInfo = pm.getApplicationInfo(storageContext.getPackageName(),
              PackageManager.GET_META_DATA);
          if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey(DefaultEnabled)) {
            enabled = appInfo.metaData.getBoolean(DefaultEnabled);
          }
        }
      }
      catch (PackageManager.NameNotFoundException err) {
        // ignore
      }
    }

    dataCollectionEnabled = enabled;
  }
}
