/*
 * Passes a value on to the wrapped collector only when it is null; a non-null ApiResult is
 * dropped.
 */
package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow<in T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as ApiResult<*>? == null) {
            upstream.emit(value)
        }
    }
}
