package app.biometric

import biometric.KeystoreFacade
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import timber.log.Timber

/**
 * Manages the keystore key that the app lock's biometric prompt encrypts with. A login that sets a
 * biometric app lock asks for a new key, so a key made before that login no longer unlocks.
 */
class BiometricKeyManager(private val keystoreFacade: KeystoreFacade) {
    /** Replaces the key with a new one; false when the keystore could not make it. */
    fun generateNewKey(): Boolean {
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry(keystoreFacade.alias)
            keystoreFacade.getKey(true) != null
        } catch (e: GeneralSecurityException) {
            Timber.w(e, "Could not make a new biometric key")
            false
        } catch (e: IOException) {
            Timber.w(e, "Could not make a new biometric key")
            false
        }
    }
}
