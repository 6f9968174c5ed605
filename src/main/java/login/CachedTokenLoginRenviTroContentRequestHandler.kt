/*
 * Decides whether a content request is a login that can be served from a token kept encrypted in
 * the preferences, and if so starts that login. canHandleContentRequest accepts a request only if
 * its URL config is valid, has an allowed host, has the action parameter "login", yields a
 * decrypted token, and the device keyguard is secure. handleContentRequest decrypts the token
 * again and passes it to the repository inside the coroutine scope, then returns at once. After
 * the repository returns a login flow, a biometric challenge is shown in the flow's own scope if
 * the flow URL carries an authority parameter.
 */
package login

import app.content.ContentRequest
import renvitro.RenviTroCreator
import renvitro.MutableUrlConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.login.LoginFlow
import logging.Logger
import app.login.BiometricChallengeShowAction
import app.login2.LoginParamsHandler
import content.pipeline.LoadResult
import dialogs.PreferenceKeys
import requesthandler.ContentRequestHandler
import app.auth.AppPreferences
import welbemex.kurogo.login.EncryptServiceV23
import android.app.KeyguardManager
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec

/**
 * Logs in using a token that is cached encrypted in the preferences.
 */
class CachedTokenLoginRenviTroContentRequestHandler(
    context: Context,
    private val coroutineScope: CoroutineScope,
    internal val loginParamsHandler: LoginParamsHandler,
    private val repository: suspend (String, (String) -> Unit, (String) -> Unit) -> LoginFlow,
) : ContentRequestHandler {
    /**
     * Only used to look up the KeyguardManager in canHandleContentRequest.
     */
    private val applicationContext: Context = context.applicationContext

    companion object {
        init {
            "CachedTokenLoginRenviTroContentRequestHandler".take(23)
        }

        /**
         * Returns the plaintext token, or null when the stored ciphertext is missing or empty,
         * when the stored IV is empty, or when any listed crypto, keystore or IO exception is
         * thrown.
         */
        private fun decryptToken(config: MutableUrlConfig): String? {
            val action= config.getParam("_kgologin_authority")
            val preferences = AppPreferences.getPreferences()
            // The same alias is used three ways: as the preference key of the ciphertext, as the
            // keystore key alias, and, with the "EncryptServiceV23" prefix, as the preference key
            // of the IV.
            val encryptedKeyAlias = PreferenceKeys.appendHost(action)
            val encToken = preferences.getString(encryptedKeyAlias, null)
            if (TextUtils.isEmpty(encToken)) {
                Logger.error("failed to decrypt " + action)
                return null
            } else {
                try {
                    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    val key = EncryptServiceV23.getOrCreateSecretKey(encryptedKeyAlias)
                    // The IV is read with an empty default, so an absent entry and an empty entry
                    // both lead to the null return below.
                    val ivValue = preferences.getString(
                        "EncryptServiceV23" + encryptedKeyAlias,
                        ""
                    )
                    if (TextUtils.isEmpty(ivValue)) {
                        Logger.logFailure("failed to retrieve vector " + action)
                        return null
                    } else {
                        val iv = Base64.decode(ivValue, Base64.DEFAULT)
                        // Uses a 128-bit authentication tag, and the IV must be the one stored for
                        // this alias.
                        val spec = GCMParameterSpec(128, iv)
                        cipher.init(Cipher.DECRYPT_MODE, key, spec)
                        // GCM checks the tag in doFinal, and a mismatch throws
                        // AEADBadTagException, which is a BadPaddingException and is caught below.
                        // String(decrypted) decodes the bytes as UTF-8.
                        val decrypted = cipher.doFinal(Base64.decode(encToken, Base64.DEFAULT))
                        Logger.logSuccess("decrypt token for " + action)
                        return String(decrypted)
                    }
                } catch (e: KeyStoreException) {
                    // Each handler only logs, so control falls through to the final error log and
                    // the null return.
                    e.printStackTrace()
                    Logger.info("failed to decrypt " + e.message)
                } catch (e: CertificateException) {
                    e.printStackTrace()
                    Logger.info("failed to decrypt " + e.message)
                } catch (e: UnrecoverableKeyException) {
                    e.printStackTrace()
                    Logger.info("failed to decrypt " + e.message)
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                    Logger.info("failed to decrypt " + e.message)
                } catch (e: IOException) {
                    e.printStackTrace()
                    Logger.info("failed to decrypt " + e.message)
                } catch (e: InvalidKeyException) {
                    e.printStackTrace()
                    Logger.info("failed to decrypt " + e.message)
                } catch (e: NoSuchPaddingException) {
                    e.printStackTrace()
                    Logger.info("failed to decrypt " + e.message)
                } catch (e: BadPaddingException) {
                    e.printStackTrace()
                    Logger.info("failed to decrypt " + e.message)
                } catch (e: IllegalBlockSizeException) {
                    e.printStackTrace()
                    Logger.info("failed to decrypt " + e.message)
                } catch (e: InvalidAlgorithmParameterException) {
                    e.printStackTrace()
                    Logger.info("failed to decrypt " + e.message)
                } catch (e: NoSuchProviderException) {
                    e.printStackTrace()
                    Logger.info("failed to decrypt " + e.message)
                }
            }
            // Reached only after one of the exceptions above was caught.
            Logger.error("decryption error, exception thrown")
            return null
        }
    }

    override fun canHandleContentRequest(contentRequest: ContentRequest): Boolean {
        val config = contentRequest.urlConfig
        // The && chain short-circuits, so decryption runs only after the URL checks pass, and the
        // keyguard is queried last.
        val handled = (config.isValid
                && config.isAllowedHost("_kgologin_action")
                && "login" == config.getParam("_kgologin_action")
                && decryptToken(config) != null
                && (applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardSecure)
        Logger.debug("canHandleContentRequest: $handled")
        return handled
    }

    override fun handleContentRequest(contentRequest: ContentRequest): LoadResult {
        // Decrypts a second time instead of reusing the value from canHandleContentRequest.
        val previousAuthority = decryptToken(contentRequest.urlConfig)
        // Throws a NullPointerException if decryption now returns null, so this handler relies on
        // canHandleContentRequest having just succeeded.
        previousAuthority!!
        // Runs without waiting, so Consumed is returned before the repository call finishes.
        coroutineScope.launch {
            val loginFlow = repository(
                previousAuthority,
                LoginRequestBlock(
                    previousAuthority,
                    contentRequest,
                    this@CachedTokenLoginRenviTroContentRequestHandler
                ),
                LoginErrorHandler(this@CachedTokenLoginRenviTroContentRequestHandler)
            )
            // Takes the first value of the query parameter, so
            // "?_kgologin_authority=a&_kgologin_authority=b" gives "a". If the URL doesn't parse
            // or the parameter is absent, no challenge is shown.
            RenviTroCreator.create(loginFlow.url)?.queryParams?.get("_kgologin_authority")?.firstOrNull()
                ?.also { authority->
                    loginFlow.coroutineScope.launch { BiometricChallengeShowAction(loginFlow, authority).show() }
                }

        }
        return LoadResult.Consumed.INSTANCE
    }
}
