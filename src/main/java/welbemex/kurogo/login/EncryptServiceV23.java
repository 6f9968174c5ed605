/*
 * Encrypts a login token received in an intent with an AES/GCM key held in the Android Keystore,
 * then saves the result to AppPreferences. The intent's "EncryptServiceV23" extra is the alias and
 * its "loginTokenAPI" extra is the token. PreferenceKeys.appendHost turns the alias into both the
 * keystore alias and the preference key. The IV is stored under "EncryptServiceV23" plus that key,
 * and the Base64 ciphertext under the key itself, so decryption needs both entries and the same
 * keystore key. IntentService runs onHandleIntent on a worker thread, one intent at a time.
 */
package welbemex.kurogo.login;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.text.TextUtils;
import android.util.Base64;

import dialogs.PreferenceKeys;

import logging.Logger;

import app.auth.AppPreferences;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Service for encrypting a user's login tokens using symmetric Android Key Store keys and storing the
 * encrypted tokens to SharedPreferences.
 */
@TargetApi(Build.VERSION_CODES.M)
public class EncryptServiceV23 extends IntentService {

    public static final int DEFAULT_MODE = 0;

    public EncryptServiceV23() {
        super("EncryptServiceV23");
    }

    /**
     * Returns the keystore entry for keyName, generating a new AES key the first time. Later calls
     * with the same name return that same key for as long as the entry exists.
     */
    public static SecretKey getOrCreateSecretKey(String keyName) throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException, IOException, NoSuchProviderException,
            InvalidAlgorithmParameterException, UnrecoverableKeyException {
        // If Secretkey was previously created for that keyName, then grab and return it.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore must be loaded before use and takes no stream or password, hence
        // null.
        keyStore.load(null);
        if (!keyStore.containsAlias(keyName)) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
            // Limits the key to encrypting and decrypting in GCM mode with no padding, which
            // matches the "AES/GCM/NoPadding" cipher in onHandleIntent. Because randomized
            // encryption is not required, callers may supply their own IV.
            keyGenerator.init(new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build());
            return keyGenerator.generateKey();
        } else {
            // Keystore keys have no password, hence the null argument.
            return (SecretKey) keyStore.getKey(keyName, null);
        }
    }

    /**
     * Returns the keystore key under keyName that encrypted a stored token, or null when there is
     * none.
     */
    public static SecretKey getKey(String keyName) throws KeyStoreException, CertificateException,
            NoSuchAlgorithmException, IOException, UnrecoverableKeyException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return (SecretKey) keyStore.getKey(keyName, null);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // With no extras the intent is logged and dropped, and nothing is stored.
        if(intent.getExtras() == null) {
            Logger.instance.warn("LoginResult is missing data, intent.getExtras() returned null");
            return;
        }
        String alias = intent.getExtras().getString("EncryptServiceV23");
        String cat = intent.getExtras().getString("loginTokenAPI");

        // A null or empty alias or token also stops here, before any keystore access.
        if(TextUtils.isEmpty(alias) || TextUtils.isEmpty(cat)) {
            Logger.instance.warn("LoginResult is missing data, not saving the token");
            return;
        }
        this.getApplicationContext();
        String host = PreferenceKeys.appendHost(alias);
        String base64EncryptedCat = null;
        try {
            SecretKey encryptionKey = getOrCreateSecretKey(host);
            final Cipher inCipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher generates a fresh one for this encryption and exposes
            // it through getIV.
            inCipher.init(Cipher.ENCRYPT_MODE, encryptionKey);
            // getBytes() uses the platform default charset, which decryption must match. GCM
            // output is the ciphertext with the authentication tag appended.
            byte[] encryptedCat = inCipher.doFinal(cat.getBytes());
            base64EncryptedCat = Base64.encodeToString(encryptedCat, Base64.DEFAULT);
            byte[] iv = inCipher.getIV();
            SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
            // The IV is only needed for decryption; without this entry the stored ciphertext
            // cannot be decrypted.
            editor.putString("EncryptServiceV23" + host, Base64.encodeToString(iv, Base64.DEFAULT));
            editor.putString(host, base64EncryptedCat).apply();

        } catch (UserNotAuthenticatedException e) {
            Logger.instance.error("failed to encrypt " + e.getMessage());
        } catch (KeyPermanentlyInvalidatedException e) {
            Logger.instance.error("failed to encrypt " + e.getMessage());
        } catch (BadPaddingException | IllegalBlockSizeException
                | NoSuchPaddingException | NoSuchAlgorithmException
                | InvalidKeyException e) {
            Logger.instance.error("failed to encrypt " + e.getMessage());
            // These failures are logged and rethrown unchecked, ending the intent with an
            // exception; every other failure below only logs.
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.instance.error("failed to encrypt " + e.getMessage());
        } catch (CertificateException e) {
            e.printStackTrace();
            Logger.instance.error("failed to encrypt " + e.getMessage());
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
            Logger.instance.error("failed to encrypt " + e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            Logger.instance.error("failed to encrypt " + e.getMessage());
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
            Logger.instance.error("failed to encrypt " + e.getMessage());
        }catch (KeyStoreException e) {
            e.printStackTrace();
        }
        // base64EncryptedCat is still null whenever an exception was caught, so this branch
        // reports the failure by alias.
        if(TextUtils.isEmpty(base64EncryptedCat)) {
            Logger.instance.error("failed to encrypt " + alias);
        } else {
            // Reached only when encryption succeeded; logs success by alias.
            AppPreferences.getPreferences().edit().putString(PreferenceKeys.appendHost(alias), base64EncryptedCat).apply();
            Logger.instance.info("encrypted token for " + alias);
        }
    }
}
