package app.login

import app.ui.dismissSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BiometricChallengeHideAction(
    private val ui: BiometricAuthenticationChallengeUi,
) {
    suspend fun hide() = withContext(Dispatchers.Main) {
        val controller = ui.lazyBiometricController.value
        controller.cancel()

        synchronized(ui) {
            ui.biometricPromptDialog?.run { dismissSafely() }
            ui.biometricPromptDialog = null
        }
    }
}
