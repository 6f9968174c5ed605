/*
 * Maps each emitted app config to whether its tabbed menu has a tab with id "messaging" and passes
 * that boolean downstream; null or non-tabbed configs give false.
 */
package app.content

import api.sequencer.AppConfig
import api.sequencer.TabbedMenuResponse
import api.sequencer.TabInfo
import kotlinx.coroutines.flow.FlowCollector

class MessagingFlagCollector<T>(private val upstream: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val responseBase = (value as AppConfig?)?.tabs
        val showMessaging = if (responseBase is TabbedMenuResponse) {
            responseBase.tabInfos.any { (it as TabInfo).id == "messaging" }
        } else {
            false
        }
        upstream.emit(showMessaging)
    }
}
