package theme;

import android.content.Context;

import analytics.SharedPrefsStore;

/** Resolves the app's theme against the application's context and its stored preferences. */
public final class ThemeResolver {
    public final Context context;
    public final SharedPrefsStore preferenceStore;

    public ThemeResolver(Context context, SharedPrefsStore preferenceStore) {
        this.context = context;
        this.preferenceStore = preferenceStore;
    }

    public static final class Factory {

        private Factory() {
        }

        public static ThemeResolver create(Context context, SharedPrefsStore preferenceStore) {
            return new ThemeResolver(context.getApplicationContext(), preferenceStore);
        }
    }
}
