package app.lock

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** After a sign-out for the lock, tells the user so in the no-biometric dialog. */
internal class AppLockPromptJob(
    private val activity: AppCompatActivity,
    private val owner: AppLockUi,
    private val locked: AppLockRepository.LockState.Locked,
    private val failure: AppLockUi.AppLockUiFailure,
) {
    fun run() {
        @Suppress("UNCHECKED_CAST")
        owner.scope.launch(
            Dispatchers.Main,
            block = AppLockUiNoBiometricDialog(activity, owner, locked, failure, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
