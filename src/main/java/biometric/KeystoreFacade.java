package biometric;

import javax.crypto.SecretKey;

/**
 * The keystore key a crypto-bound biometric challenge encrypts with.
 */
public interface KeystoreFacade {
    SecretKey getKey(boolean create);
}
