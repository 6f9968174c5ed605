package api.sequencer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only success and ready-state values.
 */
class FilteringCollector<T>(
	private val upstream: FlowCollector<T>
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		when (value) {
			is Success<*>,
			is ReadyStateEmitter<*> -> upstream.emit(value)
			else -> {}
		}
	}
}
