package login

import app.content.ContentRequest
import app.login2.LoginRequest
import app.net.StringUtil

/**
 * The do-login of the cached-token login: once the biometric challenge passes, the login markers of
 * [request] go to the login-params handlers with the decrypted [token] as the API to return to.
 */
internal class LoginRequestBlock(
    private val token: String,
    private val request: ContentRequest,
    private val handler: CachedTokenLoginRenviTroContentRequestHandler,
) : (String) -> Unit {
    override fun invoke(url: String) {
        val config = request.urlConfig
        val params = LoginRequest.LoginRequestFactory.fromMap(
            StringUtil.toLinkedHashMap(config) as LinkedHashMap<String, String>,
            config,
            null,
        )
        // Mask 98 keeps the action and both URLs; only the return API becomes the token.
        handler.loginParamsHandler.handle(LoginRequest.copy(params, token, null, null, 98))
    }
}
