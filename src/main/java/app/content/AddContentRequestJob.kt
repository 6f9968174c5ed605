package app.content

import kotlinx.coroutines.flow.first

class AddContentRequestJob(
    private val multi: Multi,
    private val tabIndex: Int,
    private val shouldSelect: Boolean,
    private val request: BaseContentRequest
) {

    suspend fun invoke() {
        // Wait until at least one pipeline exists
        val currentTabs = multi.pipelineState.first { it.pipelines.isNotEmpty() }
        val currentEntry = currentTabs.pipelines.getOrNull(tabIndex) ?: return
        if (shouldSelect) {
            currentEntry.contentStack.sizeState.first { it > 0 }
        }
        val stack = currentEntry.stack
        // Requests with a matcher source are rebased on the latest matching request in the stack
        val targetRequest = if (request is ContentRequest) {
            val matcher = (request.source as? RequestSource.MatcherSource)?.matcher
            val resolvedRequest = if (matcher != null) {
                val contentList = currentEntry.contentStack.contentListState.value
                contentList.lastOrNull { matcher(request, it) }
            } else {
                null
            }
            resolvedRequest?.let { request.copy(requestBase = it) } ?: request
        } else {
            request
        }
        stack.push(targetRequest)
    }
}
