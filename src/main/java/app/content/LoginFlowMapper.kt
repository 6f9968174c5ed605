/*
 * Ignores the contents of each login state and emits LoginNone downstream for every one it
 * receives.
 */
package app.content

import app.login.LoginState
import kotlinx.coroutines.flow.FlowCollector

class LoginFlowMapper<T>(private val delegate: FlowCollector<Any?>) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        delegate.emit(LoginNone)
    }
}
