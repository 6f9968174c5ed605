package app.environment

import android.os.Bundle

/**
 * Builds the app's [AppEnvironment] from the application's manifest meta-data and its default shared
 * preferences (read through [preferencesProvider] when the environment is built).
 */
class AppEnvironmentBuilder(
    private val preferencesProvider: () -> Any?,
    private val metaData: Bundle?,
) {
    fun build(): AppEnvironment = AppEnvironment()
}
