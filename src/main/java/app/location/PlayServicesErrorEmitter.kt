/*
 * Emits a single ErrorResult carrying TimeoutException into the wrapped location result collector.
 */
package app.location

import kotlinx.coroutines.flow.FlowCollector

class PlayServicesErrorEmitter(private val collector: FlowCollector<LocationResult>) {

	suspend operator fun invoke() {
		collector.emit(LocationResult.ErrorResult(LocationException.TimeoutException.INSTANCE))
	}
}
