package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own key-value storage: a private preferences file of the application. */
public final class StorageDataSource {
    public final SharedPreferences preferences;

    public StorageDataSource(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".storage", Context.MODE_PRIVATE);
    }
}
