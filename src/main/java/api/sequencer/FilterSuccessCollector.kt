package api.sequencer

import app.network.AppSwitch
import kotlinx.coroutines.flow.FlowCollector

class FilterSuccessCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is AppSwitch) {
            @Suppress("UNCHECKED_CAST")
            upstream.emit(value as T)
        }
    }
}
