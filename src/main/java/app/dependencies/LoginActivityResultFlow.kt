/*
 * Each collect subscribes to the ApiFlowSource and casts every item to TokenState.
 * LoginActivityResultCollector then forwards only results with request code 30, result code 0 and
 * a "LoginActivity" extras key.
 */
package app.dependencies

import app.activity.TokenState
import app.content.ApiFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginActivityResultFlow(private val upstream: ApiFlowSource) : Flow<TokenState> {
    override suspend fun collect(collector: FlowCollector<TokenState>) {
        val results = LoginActivityResultCollector<TokenState>(collector)
        upstream.collect { results.emit(it as TokenState) }
    }
}
