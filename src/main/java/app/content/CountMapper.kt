/*
 * Maps each pipeline state to its active index and passes that index downstream.
 */
package app.content

import kotlinx.coroutines.flow.FlowCollector

class CountMapper<T>(private val delegate: FlowCollector<Any?>) : FlowCollector<PipelineState> {
    override suspend fun emit(value: PipelineState) {
        delegate.emit(value.activeIndex)
    }
}
