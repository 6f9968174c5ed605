/*
 * Shows or reuses the obscuring dialog for an activity and then decides what the lock requires.
 * After a short pause it re-reads the lock state. If the app is no longer locked, it dismisses the
 * dialog. If `hideIfNeeded` handles the case, it stops. Otherwise it signs out the locked
 * authorities and launches the lock prompt on the main dispatcher.
 */
package app.lock

import androidx.appcompat.app.AppCompatActivity
import dialogs.ObscureScreenDialog
import window.ObscureController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

internal class AppLockShowFlow(
    private val owner : AppLockUi,
    private val activity: AppCompatActivity,
    private val state: AppLockUi.AppLockUiFailure,
) {
    suspend operator fun invoke(activityScope: CoroutineScope) {

        // Suspends until the listener resumes the continuation with the dialog.
        val obscureScreenDialog = suspendCoroutine<ObscureScreenDialog> { continuation ->
            val listener = AppLockUiActivityListener(
                owner,
                continuation
            )
            // Locking on the finder keeps concurrent callers from adding a second dialog.
            synchronized(ObscureScreenDialog.finder) {
                val existing = ObscureScreenDialog.ObscureScreenFinder.findObscureScreen(activity) ?: ObscureScreenDialog()
                if (!existing.isAdded) {
                    // A newly shown dialog resumes the flow through its callback; an already added
                    // one resumes it at once.
                    existing.callback = ObscureController { listener.invoke(existing) }
                    existing.show(activity.supportFragmentManager, "obscure_screen_dialog")
                } else {
                    listener.invoke(existing)
                }
            }
        }

        delay(500)

        val appLockStateValue = owner.repository.getState().value
        if (appLockStateValue !is AppLockRepository.LockState.Locked) {
            obscureScreenDialog.dismiss()
            return
        }
        if (owner.hideIfNeeded(activity, obscureScreenDialog, appLockStateValue)) {
            return
        }
        owner.signOut(appLockStateValue.authorities)

        synchronized(owner) {
            owner.scope.launch(Dispatchers.Main) {
                AppLockPromptJob(activity, owner, appLockStateValue, state).run()
            }
        }
    }
}
