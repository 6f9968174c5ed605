/*
 * Sends each status to the channel one second after it arrives.
 */
package app.dependencies

import network.NetworkStatus
import kotlinx.coroutines.channels.SendChannel

class NetworkStatusPollSuspend(private val channel: SendChannel<NetworkStatus>) : suspend (NetworkStatus) -> Unit {
    override suspend operator fun invoke(value: NetworkStatus) {
        // delay is cancellable, so a cancellation during this second drops the value unsent, and
        // send may then suspend until the channel has room.
        kotlinx.coroutines.delay(1000L)
        channel.send(value)
    }
}
