/*
 * Forwards to the wrapped collector only values that are LoginState.FinishedState and drops every
 * other value.
 */
package app.content

import app.login.LoginState
import kotlinx.coroutines.flow.FlowCollector

class LoginStatusFilter<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is LoginState.FinishedState) {
            upstream.emit(value)
        }
    }
}
