/*
 * Wraps a flow of device requests as a cold flow of available-subscription results: each collect
 * starts the upstream flow and maps every request to one fetch.
 */
package api.response

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommunicateFlow(private val flow: Flow<DeviceRequestParams>,
                      private val provider: CommunicateRepository
) : Flow<Result<SubscriptionsResponse>> {

    override suspend fun collect(collector: FlowCollector<Result<SubscriptionsResponse>>) {
        val subscriptionsCollector = AvailableSubscriptionsCollector<DeviceRequestParams>(collector, provider)
        flow.collect(subscriptionsCollector)
    }

}
