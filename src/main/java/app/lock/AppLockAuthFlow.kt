/*
 * Guards an app-lock prompt on each resumed-activity event. It does nothing while the lock dialog
 * is already showing. When biometrics are required, it tests whether the stored key can still
 * initialise an AES cipher. An invalidated key while locked starts a sign-out and ends the call.
 * Otherwise it waits for the first auth value and, when that value reports success, passes the
 * chosen failure reason to `authFailed`.
 */
package app.lock

import app.activity.ActivityLifecycleMonitor
import biometric.BiometricAuthenticator
import java.security.InvalidKeyException
import javax.crypto.Cipher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class AppLockAuthFlow(
    private val owner: AppLockUi
) : FlowCollector<ActivityLifecycleMonitor.LifecycleEvent.Resumed> {

    override suspend fun emit(value: ActivityLifecycleMonitor.LifecycleEvent.Resumed) {
        if (owner.dialog?.isShowing == true) return

        // Stays the timeout reason unless the key check finds an invalidated key.
        var result = AppLockUi.AppLockUiFailure.APP_LOCK_TIMEOUT

        if (owner.repository.isBiometricRequired()) {
            val bio = owner.biometric
            // A key that can no longer initialise a cipher has been invalidated
            val key = try {
                bio.getKey(false)?.let {
                    // `init` throws `InvalidKeyException` for an invalidated key; a missing key
                    // gives `Unavailable` instead, which keeps the timeout reason.
                    Cipher.getInstance("AES/CBC/PKCS7Padding").init(Cipher.ENCRYPT_MODE, it)
                    BiometricAuthenticator.Result.Success
                } ?: BiometricAuthenticator.Result.Unavailable
            } catch (e: InvalidKeyException) {
                BiometricAuthenticator.Result.Invalid
            }
            if (key is BiometricAuthenticator.Result.Invalid) {
                // Refreshing first makes the state read next reflect the invalidated key.
                owner.repository.refreshState()
                val state = owner.repository.getState().value
                if (state is AppLockRepository.LockState.Locked) {
                    owner.scope.launch {
                        AppLockSignOutJob(owner, state.authorities).run()
                    }
                    return
                }
                result = AppLockUi.AppLockUiFailure.BIOMETRIC_NOT_CONFIGURED_CANNOT_CREATE_CIPHER
            }
        }
        // `first()` suspends until the auth flow yields a value; a null value is ignored.
        owner.authFlow.first()?.let {
            if (it.success) {
                owner.authFailed(result)
            }
        }
    }
}
