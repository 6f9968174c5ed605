package api.sequencer

import app.network.HttpRequestParams
import kotlinx.coroutines.CompletableDeferred

class DeferredRequestTask(
    private val deferred: CompletableDeferred<ContentRequester.Response?>,
    private val client: ApiClient,
    private val cacheKey: String
) {
    suspend fun run() {
        val body = client.apiRequestRunner.fetch(HttpRequestParams(cacheKey, "GET", null, false, null))
        deferred.complete(body)
    }
}
