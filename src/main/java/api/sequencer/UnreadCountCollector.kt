package api.sequencer

import renvitro.MutableUrlConfig
import kotlinx.coroutines.flow.FlowCollector

class UnreadCountCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val count = (value as MutableUrlConfig).getParam("unreadMessageCountState")?.toIntOrNull()
        downstream.emit(count)
    }
}
