/*
 * Supplies the global SharedPreferences by asking AppPreferences for them on every invoke, so each
 * call returns whatever that getter gives at that moment.
 */
package app.dependencies

import android.content.SharedPreferences
import app.auth.AppPreferences

class GlobalPreferencesStaticRef : () -> SharedPreferences {
    override operator fun invoke(): SharedPreferences {
        return AppPreferences.getGlobalPreferences()
    }

    companion object {
        @JvmField
        val flags: Int = 0

        init {
            GlobalPreferencesStaticRef()
        }
    }
}
