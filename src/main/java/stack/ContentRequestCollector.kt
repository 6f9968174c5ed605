package stack

import app.content.BaseContentRequest
import kotlinx.coroutines.flow.FlowCollector

/** From each state of the scope cache, hands on the scope of [request], once it has one. */
class ContentRequestCollector(
    private val downstream: FlowCollector<ContentScope>,
    private val request: BaseContentRequest,
) : FlowCollector<Map<BaseContentRequest, ContentScope>> {
    override suspend fun emit(value: Map<BaseContentRequest, ContentScope>) {
        value[request]?.let { downstream.emit(it) }
    }
}
