/*
 * Forwards only true values downstream; each value is cast to Boolean, so a non-Boolean value
 * throws.
 */
package app.toolbar

import kotlinx.coroutines.flow.FlowCollector

class VisibilityFilterCollector<T>(private val downstream: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
