package app.auth

import api.sequencer.AuthenticationInfo
import app.auth.ExternalAuthenticationHandler.AuthorityAndExternalLoginTokenUrl as Credentials
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a state received from the authenticator to the app's credentials type: its authority and its
 * external login token URL. If either part of the credentials is missing, null is emitted.
 */
class AuthResultMapper<T>(private val upstream: FlowCollector<Credentials?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as AuthenticationInfo
        val accessToken = value.authority
        val refreshToken = value.authUrl
        val state = if (accessToken == null || refreshToken == null) null else Credentials(accessToken, refreshToken)
        upstream.emit(state)
    }
}
