/*
 * Turns login events into actions for the downstream collector, reading the current app config
 * from the login dependencies. Idle events lead either to the login screen or to the stored
 * referrer. API response events get an action chosen from the login status and the authentication
 * settings, and build a GET request for the response URL. Any other event becomes NoOp.
 */
package app.content

import api.sequencer.AppConfig
import api.sequencer.isLoggedIn
import api.sequencer.isLoggedOut
import api.sequencer.isLoggingIn
import app.network.HttpRequestParams
import kotlinx.coroutines.flow.FlowCollector

class LoginFilterMapper<T>(
    private val delegate: FlowCollector<Any?>,
    private val loginContext: LoginWorkflowDependencies
) : FlowCollector<LoginEvent> {
    override suspend fun emit(value: LoginEvent) {
        val deps = loginContext
        val currentHello = deps.currentHello

        val action = when (value) {
            LoginIdle -> {
                val hello = currentHello.get() as AppConfig?
                val authInfo = hello?.authentication
                val homeUrl = hello?.homeUrl
                // Login is required only when the config has authentication info marked required,
                // so a missing config never requires login.
                val needsLogin = authInfo != null && authInfo.required
                if (needsLogin) {
                    NavigateToLogin(homeUrl)
                } else {
                    val referrer = deps.loginReferrerRepository.get()
                    NavigateToRenviTro(referrer)
                }
            }
            is ApiResponseWrapper -> {
                val logResponse = value.apiResponse
                val hello = currentHello.get() as AppConfig?
                val respUrl = logResponse.url
                val renviTro = if (respUrl != null) deps.createRenviTro(respUrl) else null
                val descr = renviTro?.description
                // The request is built only when the URL resolves to a RenviTro that has a
                // description; otherwise LoadContent later carries null.
                val contentReq = if (respUrl == null || renviTro == null || descr == null) {
                    null
                } else {
                    ContentRequest(
                        urlConfig = renviTro,
                        requestParams = HttpRequestParams(descr, "GET", null, false, null),
                        source = RequestSource.MatcherSource { request, entry -> CurrentUrlMatcher(respUrl).invoke(request, entry) as Boolean }
                    )
                }
                val authInfo = hello?.authentication
                val navUrl = respUrl ?: hello?.homeUrl
                // The response authority must equal the configured authority, so a response from
                // another authority never forces login.
                val needsLogin = authInfo != null && authInfo.required && logResponse.authority == authInfo.authority
                // Logging-in and logged-out responses go to login only when login is needed;
                // otherwise they do nothing.
                if ((isLoggingIn(logResponse) || isLoggedOut(logResponse)) && needsLogin) {
                    NavigateToLogin(navUrl)
                } else if (isLoggingIn(logResponse) || isLoggedOut(logResponse)) {
                    NoOp
                } else if (isLoggedIn(logResponse) && needsLogin) {
                    // needsLogin is true only if authentication info was read from hello, so hello
                    // is non-null here.
                    AuthSuccessLoginRequired(hello!!)
                } else {
                    LoadContent(contentReq)
                }
            }
            else -> NoOp
        }
        delegate.emit(action)
    }
}
