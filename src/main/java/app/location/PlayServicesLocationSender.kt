/*
 * Forwards a location result to the flow collector it was built with.
 */
package app.location

import kotlinx.coroutines.flow.FlowCollector

class PlayServicesLocationSender(private val collector: FlowCollector<LocationResult>) {

	suspend operator fun invoke(result: LocationResult) = collector.emit(result)
}
