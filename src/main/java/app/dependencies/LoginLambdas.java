package app.dependencies;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import welbemex.kurogo.R;
import welbemex.kurogo.application.KurogoApplication;

/**
 * The login workflow's look-ups on the graph, selected by {@link #kind}. Kind 3 (and the default)
 * gives the device information the login log records, read anew on each call.
 */
public final class LoginLambdas implements Function0 {
    public final int kind;
    public final EntryPointDependenciesImpl component;

    public LoginLambdas(EntryPointDependenciesImpl component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return create();
        }
    }

    /** The installation's ids, the app's version and build, and the performance-logging switch. */
    public final DeviceInformation create() {
        EntryPointDependenciesImpl component = this.component;
        SharedPreferences preferences = (SharedPreferences) component.getThemeProvider().preferences.getValue();
        String loggingKey = component.context.getString(R.string.preferences_performance_logging);
        return new DeviceInformation(preferences.getString("installation_id", null), preferences.getString("session_id", null),
                KurogoApplication.appVersionName, KurogoApplication.telcharBuildIdentifier, preferences.getBoolean(loggingKey, false));
    }
}
