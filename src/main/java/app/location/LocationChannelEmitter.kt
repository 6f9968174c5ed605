/*
 * Adapts a ProducerScope to a FlowCollector, so each collected location result is sent into that
 * channel.
 */
package app.location

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class LocationChannelEmitter(private val channel: ProducerScope<LocationResult2>) : FlowCollector<LocationResult2> {
    override suspend fun emit(value: LocationResult2) {
        channel.send(value)
    }
}
