package app.content

import api.sequencer.LoginApiResponse
import renvitro.RenviTro

/**
 * An event of the login workflow: the login screen went away ([LoginIdle]), the login state moved
 * on ([LoginNone]), or a login API answer arrived ([ApiResponseWrapper]).
 */
abstract class LoginResultWrapper

typealias LoginEvent = LoginResultWrapper

/** The login screen was closed without an answer: decide again from the app configuration. */
object LoginIdle : LoginResultWrapper() {
    override fun toString() = "Idle"
}

/** The login state changed; no answer to act on yet. */
object LoginNone : LoginResultWrapper() {
    override fun toString() = "None"
}

/** What the content side does after a login event. */
abstract class LoginResult

/** Show the login screen, returning to [url] afterwards. */
data class NavigateToLogin(@JvmField val url: String?) : LoginResult()

/** Go back to the page that was shown before the login, or to the start when there is none. */
data class NavigateToRenviTro(@JvmField val renviTro: RenviTro?) : LoginResult()

/** Nothing to do (a login still running, or a logout that needs no login screen). */
object NoOp : LoginResult() {
    override fun toString() = "NoOp"
}

/** Load the content the login answer returns to; null loads the start content. */
data class LoadContent(@JvmField val request: ContentRequest?) : LoginResult()

/** Whether a login answer reports success or failure. */
enum class ApiStatus { SUCCESS, FAILURE }

/** The URL the login answer sends the user back to. */
val LoginApiResponse.url: String?
    get() = returnUrl

/** A login answer without a code, or with a 2xx code, succeeded. */
val LoginApiResponse.status: ApiStatus
    get() {
        val httpCode = code?.toIntOrNull() ?: return ApiStatus.SUCCESS
        return if (httpCode in 200..299) ApiStatus.SUCCESS else ApiStatus.FAILURE
    }

/** A biometric app lock was set with the login: it needs a fresh biometric key. */
val LoginApiResponse.requiresBiometricKey: Boolean
    get() = appLockType == "biometric" && (appLockTimeout ?: 0L) > 0L

/** A finished login for the login log: the page returned to, "internal" or "external" login, and the device. */
sealed class LoginStatus {
    abstract val displayName: String
    abstract val source: String
    abstract val device: app.dependencies.DeviceInformation

    data class Success(
        override val displayName: String,
        override val source: String,
        override val device: app.dependencies.DeviceInformation,
    ) : LoginStatus()

    data class Failure(
        override val displayName: String,
        override val source: String,
        override val device: app.dependencies.DeviceInformation,
    ) : LoginStatus()
}
