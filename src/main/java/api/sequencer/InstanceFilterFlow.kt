/*
 * Forwards only values that are HeadersResponse instances to the wrapped collector; every other
 * value is dropped without error.
 */
package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

class InstanceFilterFlow <in T>(private val upstream: FlowCollector<HeadersResponse>,) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (value is HeadersResponse) {
                upstream.emit(value)
            }
        }
    }
