/*
 * Filters an integer flow to one value by wrapping each downstream collector in an
 * IndexFilterCollector.
 */
package app.dependencies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow containing only the upstream values that are equal to [index].
 */
class IndexFilterFlow(
    private val upstream: Flow<Int>,
    private val index: Int,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Every collect call starts its own upstream collection with a fresh wrapper.
        upstream.collect(IndexFilterCollector(collector, index))
    }
}
