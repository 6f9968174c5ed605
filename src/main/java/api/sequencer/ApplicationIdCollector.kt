package api.sequencer

import renvitro.RenviTro
import renvitro.RenviTroCreator
import kotlinx.coroutines.flow.FlowCollector

class ApplicationIdCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val cfg = value as AppConfig
        val registerPath = cfg.apiEndpoints?.unregisterDevice
        val apiKey = cfg.apiKey
        val appId = cfg.appId
        val built =
            if (registerPath != null) {
                val method = { appId.orEmpty() }
                val payload = { apiKey.orEmpty() }
                RenviTro(registerPath, method, payload, { RenviTroCreator.applicationId.invoke() })
            } else {
                null
            }
        downstream.emit(built)
    }
}
