/*
 * Unwraps each emitted ApiStateWrapper and forwards its configState, or null for a null input,
 * downstream.
 */
package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

class ConfigMapCollector<T> (
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = (value as ApiStateWrapper?)?.configState
        this.downstream.emit(state)
    }
}
