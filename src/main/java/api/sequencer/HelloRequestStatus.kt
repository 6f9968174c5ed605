package api.sequencer

import app.extensions.JsonHelper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HelloRequestStatus(
    private val apiCache: ApiCache,
) {

    suspend fun ProducerScope<TypeReference<AppConfig?>>.invoke() {
        apiCache.awaitInitialization()
        loadFromSharedPref(apiCache)
        apiCache.apply {
            scope.launch {
                loadingState.filter { it }.collectLatest {
                    send(Reset())
                }
            }
            scope.launch {
                generalApiResponse.collect {
                    loadHello()
                }
            }
            scope.launch {
                generalApiSnapshot.distinctUntilChangedBy(KeySelector(1))
                    .filterIsInstance<ApiResult.Completed>()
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
        apiCache.siteRepository.siteFlow.collectLatest(HelloStatusCoroutine(this, apiCache))
    }

    private suspend fun ProducerScope<TypeReference<AppConfig?>>.fetchAndEmit(
        apiCache: ApiCache,
        url: String,
        headers: Map<String, String>,
    ) {
        send(Ignore())
        val response = apiCache.fetchPage(url, headers)
        if (response == null) {
            send(Null())
            return
        }
        send(Value(response))
        val result = apiCache.registerApiEndpoint(response, HelloResponseParser())
        val config = result.config
        if (config != null) {
            send(Success(config))
        } else {
            send(Null())
        }
    }

    private suspend fun ProducerScope<TypeReference<AppConfig?>>.loadHello() {
        val site = apiCache.siteRepository.siteFlow.first()
        fetchAndEmit(apiCache, site.url, emptyMap())
    }

    private suspend fun ProducerScope<TypeReference<AppConfig?>>.loadFromSharedPref(apiCache: ApiCache) {
        val cachedAppConfig = apiCache.preferences.provider.get().getString("helloResponseJson", null)
            ?.let(JsonHelper::parseTree)
            ?.let(AppConfig::parse)
        if (cachedAppConfig != null) {
            send(Success(cachedAppConfig))
        }
    }

    private suspend fun ProducerScope<TypeReference<AppConfig?>>.loadHello(requestHeaders: Map<String, List<String>>?) {
        val headers = requestHeaders?.let(apiCache::copyNonNullLists) ?: emptyMap()
        apiCache.siteRepository.siteFlow.collectLatest { site ->
            fetchAndEmit(apiCache, site.url, headers)
        }
    }
}
