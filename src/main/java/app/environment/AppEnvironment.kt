package app.environment

import app.content.LoginStatus
import timber.log.Timber

/**
 * The app's environment as the login workflow uses it: the login log. A login event is written only
 * while the user has the performance-logging switch on.
 */
class AppEnvironment {
    fun log(status: LoginStatus, enabled: Boolean) {
        if (!enabled) {
            return
        }
        val device = status.device
        val outcome = if (status is LoginStatus.Success) "succeeded" else "failed"
        Timber.i(
            "Login %s (%s login, returning to %s; app %s build %s, installation %s, session %s)",
            outcome, status.source, status.displayName, device.appVersion, device.buildIdentifier,
            device.installationId, device.sessionId,
        )
    }
}
