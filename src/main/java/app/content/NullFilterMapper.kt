/*
 * Unwraps finished login states, wrapping each API response for downstream and dropping states
 * that have no response.
 */
package app.content

import app.login.LoginState
import kotlinx.coroutines.flow.FlowCollector

class NullFilterMapper<T>(private val delegate: FlowCollector<Any?>) : FlowCollector<LoginState.FinishedState> {
    override suspend fun emit(value: LoginState.FinishedState) {
        val apiResponse = value.apiResponse ?: return
        delegate.emit(ApiResponseWrapper(apiResponse))
    }
}
