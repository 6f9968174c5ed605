package api.sequencer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyLookupFlow(
    private val source: Flow<*>,
    private val client: ApiSequencer
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(KeyLookupCollector(collector as FlowCollector<Any?>, client))
    }

    private class KeyLookupCollector(
        private val downstream: FlowCollector<Any?>,
        private val client: ApiSequencer
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            val result = client.registerApiEndpoint(value as String, EmptyStringConsumer.INSTANCE)
            downstream.emit(result.endpointDataResponse)
        }
    }
}
