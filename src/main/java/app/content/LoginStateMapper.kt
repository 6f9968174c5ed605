/*
 * Emits LoginIdle downstream for every Unit signal it collects.
 */
package app.content

import kotlinx.coroutines.flow.FlowCollector

class LoginStateMapper<T>(private val delegate: FlowCollector<Any?>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        delegate.emit(LoginIdle)
    }
}
