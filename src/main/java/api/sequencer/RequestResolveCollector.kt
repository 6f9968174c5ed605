package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

class RequestResolveCollector(
    private val downstream: FlowCollector<Any?>,
    private val client: ApiSequencer
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val config = value as AppConfig

        val sessionId = client.sessionEvents.invoke() as String?
        val packageId = client.appContext.packageName
        val deviceId = client.deviceFlow.value?.deviceId
        val passKey = client.deviceFlow.value?.passKey
        val coreParams =
            if (sessionId != null && packageId != null) {
                ApiClient.MessagingRequestParams(
                    deviceToken = sessionId,
                    appId = packageId,
                    deviceId = deviceId,
                    passKey = passKey
                )
            } else {
                null
            }

        val requestParams = coreParams
        val delivered =
            if (requestParams != null) {
                val endpoint = config.apiEndpoints?.registerDevice
                client.api.fetchMessaging(endpoint, requestParams)
            } else {
                null
            }

        downstream.emit(delivered)
    }
}
