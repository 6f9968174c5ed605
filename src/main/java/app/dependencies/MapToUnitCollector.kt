/*
 * Replaces every upstream value with Unit, so downstream sees only how many emissions came and
 * when.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector

class MapToUnitCollector<T>(private val collector: FlowCollector<Unit>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Unit)
    }
}
