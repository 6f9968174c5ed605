/*
 * Unwraps each emitted ApiStateWrapper and forwards its navigationMenuState, or null for a null
 * input, downstream.
 */
package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

class MenuMapCollector<T>(
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = (value as ApiStateWrapper?)?.navigationMenuState
        this.downstream.emit(state)
    }
}
