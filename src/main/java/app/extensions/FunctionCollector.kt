/*
 * Adapts a suspending lambda into a FlowCollector that is called once per emitted value.
 */
package app.extensions

import kotlinx.coroutines.flow.FlowCollector

class FunctionCollector<T : Any>(private val action: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
    }
}
