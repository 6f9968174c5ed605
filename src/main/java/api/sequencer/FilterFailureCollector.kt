package api.sequencer

import app.login.LoginState
import kotlinx.coroutines.flow.FlowCollector

class FilterFailureCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is LoginState.FinishedState) {
            @Suppress("UNCHECKED_CAST")
            upstream.emit(value as T)
        }
    }
}
