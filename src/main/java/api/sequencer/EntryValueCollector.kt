package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

class EntryValueCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only successful entries carry a config; other states map to null.
        val config = ((value as TypeReference<*>) as? Success<*>)?.config as AppConfig?
        downstream.emit(config)
    }
}
