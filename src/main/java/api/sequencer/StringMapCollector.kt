package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

class StringMapCollector<T> (
    val downstream: FlowCollector<Any?>,
    val sequencer: ApiSequencer
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val endpoint = value as String
        val state = ApiSequencer.registerApiEndpoint (
            this.sequencer,
            endpoint,
            EndpointMode.DEFAULT
        )
        this.downstream.emit(state.value)
    }
}
