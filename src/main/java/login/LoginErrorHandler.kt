package login

import logging.Logger

/** The on-error of the cached-token login: the login failed or was declined, and the page stays. */
internal class LoginErrorHandler(
    private val handler: CachedTokenLoginRenviTroContentRequestHandler,
) : (String) -> Unit {
    override fun invoke(error: String) {
        Logger.error("cached token login failed in ${handler.javaClass.simpleName}: $error")
    }
}
