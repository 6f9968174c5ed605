package app.login

import android.content.Intent
import api.sequencer.LoginState
import kotlinx.coroutines.CoroutineScope
import welbemex.kurogo.login.EncryptServiceV23

/**
 * Keeps the login of [state] for the cached-token login: the encrypt service encrypts its token with
 * the keystore key of its authority and stores it beside its IV, the reverse of the decryption in
 * CachedTokenLoginRenviTroContentRequestHandler.
 */
internal class PersistLoginData(
    private val state: LoginState,
    private val storage: LoginStorage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(storage.appContext, EncryptServiceV23::class.java)
        intent.putExtra("EncryptServiceV23", state.authority)
        intent.putExtra("loginTokenAPI", state.token)
        storage.appContext.startService(intent)
    }
}
