/*
 * Turns a flow of endpoint strings into SitesResponse values. Each string is registered with the
 * sequencer using SitesParser.INSTANCE, and the registered response is emitted downstream.
 */
package api.sequencer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream endpoint string to the response the sequencer registers for it. */
internal class StringMapFlow(
    private val upstream: Flow<String>,
    private val cache: ApiSequencer
) : Flow<SitesResponse> {

    override suspend fun collect(collector: FlowCollector<SitesResponse>) {
        // The upstream is collected again on every collect call of this flow.
        upstream.collect(StringMapCollector(collector, cache))
    }

    private class StringMapCollector(
        private val downstream: FlowCollector<SitesResponse>,
        private val cache: ApiSequencer
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            val bucket = cache.registerApiEndpoint(value, SitesParser.INSTANCE)
            // The cast throws ClassCastException when the response is not a SitesResponse, which
            // ends the collection with that exception.
            downstream.emit(bucket.endpointDataResponse as SitesResponse)
        }
    }
}
