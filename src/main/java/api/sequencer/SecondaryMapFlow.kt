/*
 * Turns a flow of endpoint strings into a flow of responses. Collecting it collects the upstream,
 * and each string is registered with the sequencer under ApiCacheKeyPolicyAlt before that
 * registration's response is emitted downstream.
 */
package api.sequencer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream endpoint string to the response the sequencer registers for it. */
internal class SecondaryMapFlow(
    private val upstream: Flow<String>,
    private val cache: ApiSequencer
) : Flow<LocateSiteApiResponse> {

    override suspend fun collect(collector: FlowCollector<LocateSiteApiResponse>) {
        // Each collect call collects the upstream again with a new wrapper, so every collection
        // repeats the registrations.
        upstream.collect(SecondaryMapCollector(collector, cache))
    }

    private class SecondaryMapCollector(
        private val downstream: FlowCollector<LocateSiteApiResponse>,
        private val cache: ApiSequencer
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // Registration finishes before the emit, so downstream receives one response per
            // string, in upstream order.
            val bucket = cache.registerApiEndpoint(value, ApiCacheKeyPolicyAlt)
            downstream.emit(bucket.endpointDataResponse)
        }
    }
}
