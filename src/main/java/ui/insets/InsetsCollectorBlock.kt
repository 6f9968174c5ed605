/*
 * Coroutine block that sends one captured `Insets` value into the producer's channel, suspending
 * while the channel has no room.
 */
package ui.insets

import androidx.core.graphics.Insets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

class InsetsCollectorBlock(
    private val scope: ProducerScope<Insets>,
    private val insets: Insets
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.scope.send(this.insets)
    }
}
