package biometric;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The Android keystore key a crypto-bound biometric challenge encrypts with: AES/CBC/PKCS7, usable
 * only after a biometric unlock and invalidated when the enrolled biometrics change.
 */
public final class KeystoreFacade {
    public final String alias;

    public KeystoreFacade(String alias) {
        this.alias = alias;
    }

    /**
     * Returns the key under the alias; when there is none, a new key if create is set, else null.
     */
    public SecretKey getKey(boolean create) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(this.alias)) {
            return (SecretKey) keyStore.getKey(this.alias, null);
        }
        if (!create) {
            return null;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder(this.alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true)
                .build());
        return keyGenerator.generateKey();
    }
}
