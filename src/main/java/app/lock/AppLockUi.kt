package app.lock

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityLifecycleMonitor
import biometric.BiometricAuthenticator
import biometric.BiometricStatusProvider
import biometric.ChallengeRequest
import biometric.ComponentFactory
import biometric.KeystoreFacade
import dialogs.ObscureScreenDialog
import java.lang.ref.Reference
import java.net.CookieStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import welbemex.kurogo.R

/**
 * Drives the app lock on screen. While the repository is locked, every resumed activity gets the
 * obscuring cover; after it, the biometric prompt unlocks the app, or, where no biometric can be
 * used, the locked authorities are signed out and a dialog says so. Unlocking takes the cover, the
 * prompt and any dialog away.
 */
class AppLockUi(
    @JvmField val context: Context,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val repository: AppLockRepository,
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    @JvmField val sessionStore: CookieStore,
    private val signOutAuthority: suspend (String) -> Unit,
) {
    enum class AppLockUiFailure { APP_LOCK_TIMEOUT, BIOMETRIC_NOT_CONFIGURED_CANNOT_CREATE_CIPHER }

    /** Whether the lock is engaged when an activity resumes. */
    class LockCheck(@JvmField val success: Boolean)

    @JvmField val keystoreFacade = KeystoreFacade("app-lock-biometric-key")
    val biometric: KeystoreFacade get() = keystoreFacade

    @JvmField val biometricPrompt: Lazy<BiometricAuthenticator> =
        lazy { ComponentFactory(this, 3).invoke() as BiometricAuthenticator }

    @JvmField val settingsIntent: Lazy<Intent> = lazy {
        if (Build.VERSION.SDK_INT >= 30) Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        else Intent(Settings.ACTION_SECURITY_SETTINGS)
    }

    /** The confirm button of the signed-out dialog: the lock state is worked out again. */
    @JvmField val onConfirm: () -> Unit = { repository.refreshState() }

    val authFlow: Flow<LockCheck> = repository.getState().map { LockCheck(it is AppLockRepository.LockState.Locked) }

    @JvmField var dialog: AlertDialog? = null
    @JvmField var fragmentRef: Reference<*>? = null

    val scope: CoroutineScope get() = coroutineScope

    init {
        @Suppress("UNCHECKED_CAST")
        repository.getState()
            .onEach(AppLockUiStateCollector(this, null) as suspend (AppLockRepository.LockState) -> Unit)
            .launchIn(coroutineScope)
        coroutineScope.launch {
            activityLifecycleMonitor.foregroundEventsFlow.collect(FilterIsInstanceFlow(AppLockAuthFlow(this@AppLockUi)))
        }
    }

    /** Whether the device has biometric hardware, so that enrolling in the settings can help. */
    fun isBiometricAvailable(): Boolean = BiometricStatusProvider.statusFor(context).supported

    /** Puts the biometric prompt over the cover when a biometric can unlock; false when none can. */
    fun hideIfNeeded(activity: AppCompatActivity, cover: ObscureScreenDialog, locked: AppLockRepository.LockState.Locked): Boolean {
        if (!biometricPrompt.value.canAuthenticate(challengeRequest(activity))) {
            return false
        }
        showPrompt(activity, cover, locked)
        return true
    }

    fun showPrompt(activity: AppCompatActivity, cover: ObscureScreenDialog, locked: AppLockRepository.LockState.Locked) {
        biometricPrompt.value.authenticate(
            challengeRequest(activity),
            activity,
            AppLockUiResultHandler(this, activity, cover, locked) as (BiometricAuthenticator.Result) -> Unit,
        )
    }

    /** Covers the resumed activity and goes on with the lock for the given failure. */
    suspend fun authFailed(failure: AppLockUiFailure) {
        val activity = activityLifecycleMonitor.getActivity()
        AppLockShowFlow(this, activity, failure).invoke(coroutineScope)
    }

    /** Signs the authorities out and drops their lock policy. */
    suspend fun signOut(authorities: List<String>) {
        for (authority in authorities) {
            signOutAuthority(authority)
            repository.removeAuthority(authority)
        }
    }

    private fun challengeRequest(activity: AppCompatActivity) = ChallengeRequest(
        activity.getString(R.string.app_lock_prompt_title),
        null,
        activity.getString(android.R.string.cancel),
        false,
        repository.isBiometricRequired(),
    )

    companion object {
        @JvmStatic
        suspend fun signOutAsync(ui: AppLockUi, authorities: List<String>?) {
            val locked = ui.repository.getState().value as? AppLockRepository.LockState.Locked
            ui.signOut(authorities ?: locked?.authorities ?: emptyList())
        }

        @JvmStatic
        suspend fun checkAppLockResult(ui: AppLockUi, failure: AppLockUiFailure?) {
            ui.authFailed(failure ?: AppLockUiFailure.APP_LOCK_TIMEOUT)
        }
    }
}
