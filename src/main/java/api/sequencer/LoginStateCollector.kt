/*
 * Turns each new, distinct login URL from the sequencer into LoginState values sent to the
 * producer: StartedState first, then FinishedState after a form POST and endpoint registration.
 * collectLatest cancels the work for one URL as soon as a newer URL arrives.
 */
package api.sequencer

import android.net.Uri
import app.login.LoginResponseWithUrl
import app.login.LoginState
import app.network.HttpRequestParams
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class LoginStateCollector(private val sequencer: ApiSequencer) {

	suspend operator fun invoke(scope: ProducerScope<LoginState>) {
		sequencer.loginUrls.filterNotNull().distinctUntilChanged().collectLatest { result ->
			scope.send(LoginState.StartedState(result))

			// The query of loginUrl becomes the POST body. For example, a URL ending in login?a=1
			// is posted without ?a=1, with a=1 as the body.
			val params = Uri.parse(result.loginUrl)
			val body = params.encodedQuery
			val url = params.buildUpon()
				.clearQuery()
				.build().toString()

			val response = sequencer.apiRunner.fetch(
				HttpRequestParams(
					url,
					"POST",
					mapOf(
						"Content-Type" to "application/x-www-form-urlencoded"
					),
					true,
					body
				))

			val fetchedResult = response?.responseJson?.let { json ->
				LoginState.FetchedJsonState(result, LoginResponseWithUrl(result, json))
			}

			// This is null when there is no response, no JSON or no loginJson, and FinishedState
			// is then sent with null.
			val registrationState = fetchedResult
				?.response?.loginJson?.let { json ->
					sequencer.registerApiEndpoint(
						json,
						TitleFallbackMapper(json, result.overriddenReturnUrl))
				}
				?.endpointDataResponse as LoginApiResponse?

			scope.send(LoginState.FinishedState(result, registrationState))
		}
	}
}
