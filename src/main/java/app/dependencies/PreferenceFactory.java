/*
 * Returns one of four container-independent values by id on each call: a new service locator, the
 * global shared preferences, the app id with underscores removed, or a new section header binder
 * for any id of 3 or more.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import android.content.SharedPreferences;

import app.binding.SectionHeaderBinder;

import app.auth.AppPreferences;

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
                    int counter = EntryPointDependenciesImpl.counter;
                    return new ServiceLocator();
                }
            case 1:
                {
                    // Fetched from AppPreferences on each call, so the factory holds no
                    // preferences of its own.
                    SharedPreferences preferences = AppPreferences.getGlobalPreferences();
                    return preferences;
                }
            case 2:
                {
                    // The app id without its underscores
                    String appId = AppPreferences.getAppId();
                    // Example: "my_app_id" becomes "myappid"; a null id is returned as null rather
                    // than failing.
                    return appId != null ? appId.replace("_", "") : appId;
                }
            default:
                return new SectionHeaderBinder();
        }
    }
}
