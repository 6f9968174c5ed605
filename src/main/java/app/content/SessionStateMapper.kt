package app.content

import app.login.LoginState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a finished login into the login workflow's event: its API answer, or [LoginIdle] when the
 * login finished without one (decide again from the app configuration).
 */
class SessionStateMapper<T>(private val delegate: FlowCollector<Any?>) : FlowCollector<LoginState.FinishedState> {
    override suspend fun emit(value: LoginState.FinishedState) {
        val response = value.apiResponse
        delegate.emit(if (response != null) ApiResponseWrapper(response) else LoginIdle)
    }
}
