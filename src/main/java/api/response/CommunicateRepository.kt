package api.response

import api.sequencer.AppUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * The messaging API of the registered device: [appUrls] gives the device's messaging address, each one becomes the
 * device's requests, and those fetch the messages and the subscriptions through [service].
 */
class CommunicateRepository(private val appUrls: Flow<*>,
                            val service: suspend (RequestParams) -> Result<String>) {

    /** The device's messaging API requests, one for each new address. */
    val requests: Flow<DeviceRequestParams> = flow { appUrls.filterNotNull().collect(RequestBuildCollector<Any>(this)) }

    @Suppress("UNCHECKED_CAST")
    val messages: Flow<List<Message>?> =
        flow<Any?> { requests.collect(MessagesMapCollector<DeviceRequestParams>(this, this@CommunicateRepository)) }
            as Flow<List<Message>?>

    /** The channels the device may subscribe to. */
    val availableSubscriptions: Flow<Result<SubscriptionsResponse>> = CommunicateFlow(requests, this)

    /** The channels the device has subscribed to. */
    val subscriptions: Flow<Result<SubscriptionsResponse>> =
        flow { requests.collect(SubscriptionsMapCollector<DeviceRequestParams>(this, this@CommunicateRepository)) }

    suspend fun isEnabled(): Boolean {
        val config = (appUrls as? StateFlow<*>)?.value as AppUrl?
        val deviceId = config?.deviceId
        return !(deviceId == null || deviceId.isBlank())
    }

}
