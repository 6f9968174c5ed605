package app.login

import androidx.appcompat.app.AppCompatActivity
import app.challenge.ChallengeRequest
import biometric.promptConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BiometricChallengeShowAction(
    private val ui: BiometricAuthenticationChallengeUi,
    private val authority: String,
    private val request: ChallengeRequest,
) {
    suspend fun show() = withContext(Dispatchers.Main) {
        val activity: AppCompatActivity = ui.activity
        val config = promptConfig(ui.appContext)

        with(ui.lazyBiometricController) {
            if (value.canAuthenticate(config)) {
                value.authenticate(
                    config = config,
                    activity = activity,
                    callback = ContentViewModel(
                        ui = ui,
                        activity = activity,
                        authority = authority,
                    ),
                )
            }
        }
    }
}
