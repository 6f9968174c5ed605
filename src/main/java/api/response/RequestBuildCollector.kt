/*
 * Converts each app URL configuration into device request parameters for the messaging API.
 */
package api.response

import api.sequencer.AppUrl
import kotlinx.coroutines.flow.FlowCollector

class RequestBuildCollector<T>(private val upstream: FlowCollector<DeviceRequestParams>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val config = value as AppUrl
        val deviceId = config.deviceId
        val siteUrl = config.siteUrl
        val applicationId = config.applicationId
        val moduleId = config.moduleId
        var token = config.authToken
        // Trailing slashes are dropped so the API path joins cleanly
        val baseUrl = siteUrl?.trimEnd('/')
        token = token ?: ""
        val request = DeviceRequestParams(baseUrl + "/api/applications/" + applicationId + "/" + moduleId, token, deviceId ?: "")
        upstream.emit(request)
    }

}
