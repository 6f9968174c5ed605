package api.sequencer

import app.login.LoginState
import kotlinx.coroutines.flow.FlowCollector

class PayloadMapCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val payload = (value as LoginState.FinishedState).apiResponse
        downstream.emit(payload)
    }
}
