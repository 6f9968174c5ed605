package api.sequencer

import app.modal.ModalItem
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
                val method = ModalItem(appId, 2)
                val payload = ModalItem(apiKey, 2)
                RenviTro(registerPath, method, payload, RenviTroCreator.getApplicationId)
            } else {
                null
            }
        downstream.emit(built)
    }
}
