package api.response

import app.mapping.MergedMapFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommunicateFlow(private val flow: MergedMapFlow,
                      private val provider: CommunicateRepository
) : Flow<Result<SubscriptionsResponse>> {

    override suspend fun collect(collector: FlowCollector<Result<SubscriptionsResponse>>) {
        val subscriptionsCollector = AvailableSubscriptionsCollector<DeviceRequestParams>(collector, provider)
        flow.collect(subscriptionsCollector)
    }

}
