package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of several flows, together: kind 2 gives them as one list in the flows' order
 * (the badge selection of each bottom tab).
 */
class CombinedFlow(private val flows: Array<Flow<*>>, private val kind: Int) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        combine(flows.toList()) { values -> values.toList() }.collect(collector)
    }
}
