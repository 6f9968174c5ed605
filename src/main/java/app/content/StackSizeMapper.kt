/*
 * Turns a collector of sizes into one of stack changes, forwarding each change's stack size.
 */
package app.content

import kotlinx.coroutines.flow.FlowCollector
import stack.StackChange as ContentItem

private class StackSizeMapper(private val collector: FlowCollector<Int>) : FlowCollector<ContentItem> {

    override suspend fun emit(value: ContentItem) {
        val size = value.stack.size

        collector.emit(size)
    }
}
