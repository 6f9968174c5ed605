/*
 * Each collect runs the login result flow once and emits Unit for every result that flow lets
 * through.
 */
package app.dependencies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapToUnitFlow(private val upstream: LoginActivityResultFlow) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(MapToUnitCollector(collector))
    }
}
