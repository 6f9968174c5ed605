/*
 * For each app switch, picks a site to register messaging with, and emits the registration result
 * downstream only when a site was picked and the result is non-null.
 */
package api.sequencer

import app.network.AppSwitch
import kotlinx.coroutines.flow.FlowCollector

class NotNullMapCollector<T>(private val upstream: FlowCollector<Any?>,
                             private val sequencer: ApiSequencer) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val cache = sequencer
        val appUrlFlow = cache.appUrl
        val item = value as AppSwitch
        val state = cache.siteState.value
        var site = state.primary
        val secondary = state.secondary
        // Prefer the secondary site unless its URL already contains the item's URL
        if (secondary != null && secondary.name != null && secondary.name?.contains(item.url) == false) {
            site = secondary
        } else if (site != null && site.name != null) {
            val siteUrl = site.name
            if (siteUrl == null || siteUrl.contains(item.url)) {
                site = null
            }
        } else {
            site = null
        }
        val result: Any?
        if (site == null) {
            result = null
        } else {
            val deviceId = appUrlFlow.value?.deviceId
            val deviceKey = appUrlFlow.value?.deviceKey
            val options = ApiClient.MessagingRequestParams(null, null, deviceId, deviceKey)
            val client = cache.apiClient()
            result = client.registerMessaging(site, options)
        }
        // A null registration result is dropped, not emitted.
        if (result != null) {
            upstream.emit(result)
        }
    }
}
