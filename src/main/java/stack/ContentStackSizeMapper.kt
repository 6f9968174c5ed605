package stack

import kotlinx.coroutines.flow.FlowCollector

/** Hands on the size of the stack after each change. */
class ContentStackSizeMapper(private val downstream: FlowCollector<Int>) : FlowCollector<StackChange> {
    override suspend fun emit(value: StackChange) {
        downstream.emit(value.stack.size)
    }
}
