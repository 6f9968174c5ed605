/*
 * Reacts to each login state by clearing or saving the stored login for its site. A logged-out
 * state always clears, whatever the lock screen. On a device with a secure keyguard, a logging-in
 * state also clears. On such a device, a logged-in state with a non-blank token and authority and
 * no stored entry for the site starts PersistLoginData on the main dispatcher. Without a secure
 * keyguard, any state other than logged-out leaves storage as it is.
 */
package app.dependencies

import android.app.KeyguardManager
import api.sequencer.LoginState
import api.sequencer.isLoggedIn
import api.sequencer.isLoggedOut
import api.sequencer.isLoggingIn
import app.login.LoginStorage
import app.login.PersistLoginData
import dialogs.PreferenceKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KeyguardLoginCheck(private val storage: LoginStorage) : (LoginState) -> Unit {
    override operator fun invoke(currentState: LoginState) {
        val keyguardManager = storage.appContext.getSystemService("keyguard") as KeyguardManager
        val isDeviceSecure = keyguardManager.isKeyguardSecure()
        // The stored-login check looks for the preference key that PreferenceKeys.appendHost
        // builds from the state's site.
        val hasStoredLogin = storage.preferences.contains(PreferenceKeys.appendHost(currentState.site))
        if (isLoggedOut(currentState)) {
            LoginStorage.clearStoredData(storage, currentState)
        } else if (isDeviceSecure) {
            // Login data is only kept while the device has a secure lock screen
            if (isLoggingIn(currentState)) {
                LoginStorage.clearStoredData(storage, currentState)
            } else if (isLoggedIn(currentState) &&
                !currentState.token.isNullOrBlank() &&
                !currentState.authority.isNullOrBlank() &&
                !hasStoredLogin
            ) {
                // launch returns at once, so invoke does not wait for the login data to be saved.
                storage.coroutineScope.launch(Dispatchers.Main, block = PersistLoginData(currentState, storage))
            }
        }
    }
}
