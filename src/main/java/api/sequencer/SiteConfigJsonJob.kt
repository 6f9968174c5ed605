package api.sequencer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Flows built on the sequencer's state. The JSON flows restart whenever the general API
 * snapshot changes and fetch again for every new non-null state, using the current location
 * as query parameters when one is known.
 */
internal class SiteConfigJsonJob(
    private val sequencer: ApiSequencer,
) {
    fun siteConfigJson(): Flow<String> = channelFlow {
        sequencer.generalApiSnapshot
            .distinctUntilChangedBy { it.hasAppConfig }
            .collectLatest {
                sequencer.appConfig
                    .filterNotNull()
                    .collectLatest { state ->
                        val loc = sequencer.currentLocation()
                        val query =
                            loc?.let { sequencer.buildLocationParams(it) } ?: emptyMap()
                        val hello = sequencer.api.fetchHello(
                            state.siteUrl ?: return@collectLatest,
                            LinkedHashMap<String, Any?>(query),
                        )
                        send(hello?.responseJson ?: return@collectLatest)
                    }
            }
    }

    fun sitesJson(): Flow<String> = channelFlow {
        sequencer.generalApiSnapshot
            .distinctUntilChangedBy { it.hasAppConfig }
            .collectLatest {
                sequencer.appConfig
                    .map { it?.siteUrl }
                    .filterNotNull()
                    .collectLatest { siteId: String ->
                        val loc = sequencer.currentLocation()
                        val query =
                            loc?.let { sequencer.buildLocationParams(it) } ?: emptyMap()
                        send(sequencer.api.fetchSites(siteId, query) ?: return@collectLatest)
                    }
            }
    }

    // Emits the stored sites response, if there is one.
    fun sites(): Flow<SitesResponse> = flow {
        val response =
            sequencer.storage.getPreference("sitesResponseJson") { json: String -> SitesResponse.fromJson(json) }
        if (response != null) {
            emit(response)
        }
    }

    // Hands a failed hello request to the content error handler.
    fun onHelloRequestFailed(error: Throwable): suspend CoroutineScope.() -> Unit = {
        sequencer.contentRequestErrorHandler.handleError(error, null)
    }

    // Hands a failed hello request with location to the content error handler.
    fun onHelloRequestWithLocationFailed(error: Throwable): suspend CoroutineScope.() -> Unit = {
        sequencer.contentRequestErrorHandler.handleError(error, null)
    }
}
