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
                sequencer.locationState
                    .filterNotNull()
                    .collectLatest { state ->
                        val loc = sequencer.locationSource.get().currentLocation()
                        val query =
                            loc?.let { sequencer.buildLocationParams(it) } ?: emptyMap()
                        send(
                            sequencer.getApi().fetchHello(
                                apiKey = state.apiConfig?.key,
                                queryParams = query,
                            ),
                        )
                    }
            }
    }

    fun sitesJson(): Flow<String> = channelFlow {
        sequencer.generalApiSnapshot
            .distinctUntilChangedBy { it.hasAppConfig }
            .collectLatest {
                sequencer.locationState
                    .map { it?.siteId }
                    .filterNotNull()
                    .collectLatest { siteId: String ->
                        val loc = sequencer.locationSource.get().currentLocation()
                        val query =
                            loc?.let { sequencer.buildLocationParams(it) } ?: emptyMap()
                        send(sequencer.getApi().fetchSitesJson(siteId, query))
                    }
            }
    }

    // Emits the stored sites response, if there is one.
    fun sites(): Flow<SitesResponse> = flow {
        val response =
            sequencer.getStore().get("sitesResponseJson") { json -> SitesResponse.fromJson(json) } as SitesResponse?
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
