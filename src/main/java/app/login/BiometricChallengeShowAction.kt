/*
 * Starts a biometric prompt on the main thread, building its config from the app context and
 * routing the outcome to a result handler for this authority.
 */
package app.login

import androidx.appcompat.app.AppCompatActivity
import biometric.promptConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BiometricChallengeShowAction(
    private val ui: LoginFlow,
    private val authority: String,
) {
    suspend fun show() = withContext(Dispatchers.Main) {
        val activity: AppCompatActivity = ui.activity
        val config = promptConfig(ui.appContext)

        with(ui.lazyController) {
            // When the device cannot authenticate with this config, show returns without
            // prompting.
            if (value.canAuthenticate(config)) {
                value.authenticate(
                    config = config,
                    activity = activity,
                    callback = BiometricResultHandler(ui, activity, authority),
                )
            }
        }
    }
}
