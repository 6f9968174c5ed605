/*
 * Streams AppConfig loading states into a ProducerScope. Once the sequencer is initialized, it
 * first emits any config cached in shared preferences, then starts collectors in the sequencer's
 * scope that send Reset while loading and refetch the hello page on general API responses and on
 * new request headers. Finally it runs HelloStatusCoroutine for each site, and collectLatest
 * cancels the previous site's work.
 */
package api.sequencer

import android.content.SharedPreferences
import app.extensions.JsonHelper
import app.network.PageUrlHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HelloRequestStatus(
    private val apiCache: ApiSequencer,
) {

    suspend fun ProducerScope<TypeReference<AppConfig?>>.invoke() {
        apiCache.awaitInitialization()
        loadFromSharedPref(apiCache)
        apiCache.apply {
            scope.launch {
                // Only true loading values pass, and each one sends Reset.
                loadingState.filter { it }.collectLatest {
                    send(Reset())
                }
            }
            scope.launch {
                generalApiResponse.collect {
                    loadHello()
                }
            }
            // This runs alongside the collector above, so a changed deployHash triggers an extra
            // fetch. A newer hash cancels that fetch if it is still running.
            scope.launch {
                generalApiResponse.distinctUntilChangedBy { it?.deployHash }
                    .collectLatest {
                        loadHello()
                    }
            }
            scope.launch {
                newRequests.collect { headersResponse ->
                    loadHello(headersResponse.headers)
                }
            }
        }
        apiCache.siteRepository.stateFlow.collectLatest { HelloStatusCoroutine(this, apiCache)(it as PageUrlHolder) }
    }

    private suspend fun ProducerScope<TypeReference<AppConfig?>>.loadHello() {
        val site = apiCache.siteRepository.stateFlow.first() as PageUrlHolder
        fetchAndEmit(this, apiCache, site.url, emptyMap())
    }

    private suspend fun ProducerScope<TypeReference<AppConfig?>>.loadFromSharedPref(apiCache: ApiSequencer) {
        // A missing key, or JSON that parses to null, sends nothing.
        val cachedAppConfig = (apiCache.storage.preferenceSource.invoke() as SharedPreferences).getString("helloResponseJson", null)
            ?.let(JsonHelper::parseTree)
            ?.let(AppConfig::parse)
        if (cachedAppConfig != null) {
            send(Success(cachedAppConfig))
        }
    }

    private suspend fun ProducerScope<TypeReference<AppConfig?>>.loadHello(requestHeaders: Map<String, List<String>?>?) {
        // Null headers become an empty map, and copyNonNullLists produces the non-null list type
        // that fetchAndEmit needs.
        val headers = requestHeaders?.let(apiCache::copyNonNullLists) ?: emptyMap()
        // Unlike the no-argument loadHello, this keeps collecting and refetches with the same
        // headers on every site change.
        apiCache.siteRepository.stateFlow.collectLatest { site ->
            fetchAndEmit(this, apiCache, (site as PageUrlHolder).url, headers)
        }
    }

    companion object {
        suspend fun fetchAndEmit(
            scope: ProducerScope<TypeReference<AppConfig?>>,
            apiCache: ApiSequencer,
            url: String,
            headers: Map<String, List<String>>,
        ) {
            // Ignore is sent before the network call, and Value carries the raw response before it
            // is parsed.
            scope.send(Ignore())
            val response = apiCache.fetchPage(url, headers)
            if (response == null) {
                scope.send(Null())
                return
            }
            scope.send(Value(response))
            val result = apiCache.registerApiEndpoint(response, HelloResponseParser())
            val config = result.endpointDataResponse as AppConfig?
            if (config != null) {
                scope.send(Success(config))
            } else {
                scope.send(Null())
            }
        }
    }
}
