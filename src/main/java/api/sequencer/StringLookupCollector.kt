package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

class StringLookupCollector(
    private val downstream: FlowCollector<Any?>,
    private val client: ApiSequencer
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = client.registerApiEndpoint(value as String, RegisterResponseMapper.INSTANCE)
        downstream.emit(result.endpointDataResponse)
    }
}
