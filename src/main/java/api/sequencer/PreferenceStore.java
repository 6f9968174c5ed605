/*
 * Stores and reads string preferences through a factory that yields the SharedPreferences on each
 * call, while callers supply the conversion to and from text; creating a store clears the saved
 * hello response JSON.
 */
package api.sequencer;

import android.content.SharedPreferences;
import app.dependencies.PreferencesFactory;
import kotlin.jvm.functions.Function1;

public final class PreferenceStore {

    public final PreferencesFactory preferenceSource;

    public PreferenceStore(PreferencesFactory preferenceSource) {
        this.preferenceSource = preferenceSource;

        // Removed on every construction, so a hello response saved earlier never survives a new
        // store.
        String[] keys = {"helloResponseJson"};

        SharedPreferences.Editor editor = ((SharedPreferences) preferenceSource.invoke()).edit();

        editor.remove(keys[0]);

        editor.apply();
    }

    public final <T> void putPreference(String key, T value, Function1<? super T, String> mapper) {
        SharedPreferences.Editor editor = ((SharedPreferences) preferenceSource.invoke()).edit();

        // A null value or a null mapped string writes nothing and leaves any old entry in place.
        if (value != null) {
            String result = mapper.invoke(value);

            if (result != null) {
                editor.putString(key, result);
            }
        }

        editor.apply();
    }

    public final <T> T getPreference(String key, Function1<? super String, ? extends T> parse) {
        SharedPreferences prefs = (SharedPreferences) preferenceSource.invoke();

        String str = prefs.getString(key, null);

        // A missing key returns null without calling parse.
        if (str != null) {
            return parse.invoke(str);
        }

        return null;
    }
}
