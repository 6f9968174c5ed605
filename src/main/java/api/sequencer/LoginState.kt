package api.sequencer

/**
 * A finished native login as the login-token handlers see it: the login API response. Its user id
 * names the authority the user signed in to (the logout token is kept under it), and its login token
 * is the token the cached-token login keeps.
 */
typealias LoginState = LoginApiResponse

/** A logout answer. */
fun isLoggedOut(state: LoginState): Boolean = state.type == LoginApiResponse.Type.LOGOUT

/** A login answer that completed with a login token. */
fun isLoggedIn(state: LoginState): Boolean =
    state.type == LoginApiResponse.Type.LOGIN && state.loginTokenApi != null

/** A login answer that carries no login token yet. */
fun isLoggingIn(state: LoginState): Boolean =
    state.type == LoginApiResponse.Type.LOGIN && state.loginTokenApi == null
