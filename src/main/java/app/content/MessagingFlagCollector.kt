package app.content

import api.sequencer.AppConfig
import api.sequencer.TabbedMenuResponse
import kotlinx.coroutines.flow.FlowCollector

class MessagingFlagCollector<T>(private val upstream: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val responseBase = (value as AppConfig?)?.result
        val showMessaging = if (responseBase is TabbedMenuResponse) {
            responseBase.tabInfos.any { it.id == "messaging" }
        } else {
            false
        }
        upstream.emit(showMessaging)
    }
}
