package api.sequencer

import app.network.HttpRequestParams
import kotlinx.coroutines.CompletableDeferred

class DeferredRequestTask(
    private val deferred: CompletableDeferred<Any?>,
    private val client: ApiClient,
    private val cacheKey: String
) {
    suspend fun run() {
        val body = client.apiRequestRunner.fetch(HttpRequestParams(requestUrl = cacheKey))
        deferred.complete(body)
    }
}
