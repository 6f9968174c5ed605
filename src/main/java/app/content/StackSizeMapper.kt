package app.content

import kotlinx.coroutines.flow.FlowCollector

private class StackSizeMapper(private val collector: FlowCollector<Int>) : FlowCollector<ContentItem> {

    override suspend fun emit(value: ContentItem) {
        val size = value.items.size

        collector.emit(size)
    }
}
