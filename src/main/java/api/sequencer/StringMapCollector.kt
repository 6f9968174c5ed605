/*
 * Treats each emitted value as an endpoint string and registers it with the sequencer using
 * SitesParser.INSTANCE. It then forwards that registration's endpointDataResponse downstream.
 */
package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

class StringMapCollector<T> (
    val downstream: FlowCollector<Any?>,
    val sequencer: ApiSequencer
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val endpoint = value as String
        val state = this.sequencer.registerApiEndpoint(
            endpoint,
            SitesParser.INSTANCE
        )
        this.downstream.emit(state.endpointDataResponse)
    }
}
