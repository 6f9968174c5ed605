/*
 * Adapts a ProducerScope to a FlowCollector, so each collected location result is sent into that
 * channel.
 */
package app.location

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class LocationChannelEmitter(private val channel: ProducerScope<LocationResult>) : FlowCollector<LocationResult> {
    override suspend fun emit(value: LocationResult) {
        channel.send(value)
    }
}
