package app.dependencies;

import kotlin.jvm.functions.Function0;
import android.content.SharedPreferences;

import app.binding.SectionHeaderBinder;

import prefs.Preferences;

import services.ServiceLocator;

/**
 * Creates one of a few stand-alone dependencies, selected by {@link #id}.
 */
public final class PreferenceFactory implements Function0 {
    public final int id;

    public PreferenceFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    int counter = AppContainer.Companion.counter;
                    return new ServiceLocator();
                }
            case 1:
                {
                    SharedPreferences preferences = Preferences.getGlobalPreferences();
                    return preferences;
                }
            case 2:
                {
                    // Strips the underscores, e.g. "en_US" becomes "enUS"
                    String language = Preferences.getLanguage();
                    return language != null ? language.replace("_", "") : language;
                }
            default:
                return new SectionHeaderBinder();
        }
    }
}
