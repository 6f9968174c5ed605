/*
 * Maps each device request to one fetch of the device's current subscriptions and emits the
 * Result, so failures reach collectors as values rather than exceptions.
 */
package api.response

import kotlinx.coroutines.flow.FlowCollector

class SubscriptionsMapCollector<T>(private val upstream: FlowCollector<Result<SubscriptionsResponse>>,
                                   private val provider: CommunicateRepository) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val request = value as DeviceRequestParams
        val getRequest = provider.service

        val result = getSubscriptions(request, getRequest)

        upstream.emit(result)
    }

}
