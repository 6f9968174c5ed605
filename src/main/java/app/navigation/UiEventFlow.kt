/*
 * Wraps each emitted value, including null, in OptionalValue before passing it on.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector

class UiEventFlow<in T>(
    private val upstream: FlowCollector<OptionalValue<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit(OptionalValue(value))
    }
}
