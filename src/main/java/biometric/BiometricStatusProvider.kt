package biometric

import android.content.Context
import androidx.biometric.BiometricManager

/** Whether the device supports biometrics at all, enrolled or not. */
class BiometricStatus(@JvmField val supported: Boolean)

object BiometricStatusProvider {
    @JvmStatic
    fun statusFor(context: Context): BiometricStatus {
        val status = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        return BiometricStatus(
            status != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE &&
                status != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE &&
                status != BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
        )
    }
}
