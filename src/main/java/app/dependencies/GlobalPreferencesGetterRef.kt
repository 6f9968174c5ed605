/*
 * A single shared instance that fetches the global preferences from AppPreferences on each call
 * and keeps no copy of its own.
 */
package app.dependencies

import android.content.SharedPreferences
import app.auth.AppPreferences

object GlobalPreferencesGetterRef : () -> SharedPreferences {
    override operator fun invoke(): SharedPreferences {
        return AppPreferences.getGlobalPreferences()
    }
}
