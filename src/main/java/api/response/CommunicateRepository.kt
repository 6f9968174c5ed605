package api.response

import api.sequencer.AppUrl
import app.combine.MergedCollectFlow
import app.dependencies.AppDependencies
import app.mapping.MergedMapFlow
import app.transform.MergedTransformFlow

class CommunicateRepository(appDependencies: AppDependencies,
                            val service: suspend (RequestParams) -> Result<String>) {

    val messages: MergedCollectFlow

    init {
        val requests = MergedMapFlow(appDependencies, 1)
        setOf("kurogo_message_center", "kurogo_messaging")
        messages = MergedCollectFlow(requests, this, 1)
        CommunicateFlow(requests, this)
        MergedTransformFlow(requests, this, 2)
    }

    suspend fun isEnabled(): Boolean {
        val config = null as AppUrl?
        val deviceId = config?.deviceId
        return !(deviceId == null || deviceId.isBlank())
    }

}
