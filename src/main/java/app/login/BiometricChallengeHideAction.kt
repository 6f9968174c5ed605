/*
 * Dismisses the biometric challenge on the main thread: it cancels the flow's controller, then,
 * while holding the flow's lock, dismisses any open dialog and clears its reference.
 */
package app.login

import app.extensions.DialogExtensionsKt.dismissSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BiometricChallengeHideAction(
    private val ui: LoginFlow,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = hide()

    suspend fun hide() = withContext(Dispatchers.Main) {
        val controller = ui.lazyController.value
        controller.cancel()

        synchronized(ui) {
            ui.dialog?.run { dismissSafely(this) }
            ui.dialog = null
        }
    }
}
