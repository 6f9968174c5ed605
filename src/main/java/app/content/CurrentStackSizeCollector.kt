package app.content

import extensions.currentPipeline
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

internal class CurrentStackSizeCollector(private val owner: WebViewViewModel) {
    suspend operator fun ProducerScope<Int>.invoke() = owner.contentManager.state.collectLatest { it.currentPipeline()?.stack?.sizeState?.collectLatest { stackSize -> send(stackSize) } }
}
