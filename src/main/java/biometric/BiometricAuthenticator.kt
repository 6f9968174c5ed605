package biometric

import androidx.fragment.app.FragmentActivity

/**
 * The biometric challenge as the app lock and the login flows call it: whether a challenge can be
 * shown for a request, showing it over an activity with the result handed to a callback, and
 * cancelling a challenge that is still showing.
 */
interface BiometricAuthenticator {

    fun canAuthenticate(config: ChallengeRequest): Boolean

    fun authenticate(config: ChallengeRequest, activity: FragmentActivity, callback: (Result) -> Unit)

    fun cancel()

    fun reset()

    sealed class Result {
        object Success : Result()

        object Unavailable : Result()

        object Invalid : Result()

        class Error(
            @JvmField val errorCode: ErrorCode,
            @JvmField val message: CharSequence?,
        ) : Result() {
            enum class ErrorCode {
                BIOMETRIC_HARDWARE_UNAVAILABLE,
                TIMEOUT,
                SYSTEM_CANCELED,
                LOCKOUT,
                CHALLENGE_DECLINED,
                NOT_ENROLLED_IN_BIOMETRIC,
                NO_BIOMETRIC_HARDWARE,
                OTHER,
                UNKNOWN,
            }

            override fun toString(): String = "Error(errorCode=$errorCode, message=$message)"
        }
    }
}
