/*
 * Sends the active pipeline's stack sizes into the channel, restarting on each pipeline state
 * change; an out-of-range index sends nothing.
 */
package app.content

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

internal class CurrentStackSizeCollector(private val owner: ContentPipelineController) {
    suspend operator fun ProducerScope<Int>.invoke() = owner.pipelineState.collectLatest { it.pipelines.getOrNull(it.activeIndex)?.navigator?.sizeState?.collectLatest { stackSize -> send(stackSize) } }
}
