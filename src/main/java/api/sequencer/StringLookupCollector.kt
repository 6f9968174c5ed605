package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

class StringLookupCollector(
    private val downstream: FlowCollector<Any?>,
    private val client: ApiSequencer
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = registerApiEndpoint(client, value as String, RegisterResponseMapper)
        downstream.emit(result.value)
    }
}
