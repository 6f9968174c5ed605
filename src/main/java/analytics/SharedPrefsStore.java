package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The application's default preferences (the file the settings screen writes), opened on first use.
 * Holds the installation and session ids and the performance-logging switch.
 */
public final class SharedPrefsStore {
    public final Lazy<SharedPreferences> preferences;

    public SharedPrefsStore(Context context) {
        final Context appContext = context.getApplicationContext();
        this.preferences = LazyKt.lazy(() -> appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }
}
