/*
 * Suspending job that waits for the controller to publish at least one pipeline, picks the
 * pipeline at tabIndex and hands it the request, possibly rebased onto an earlier request.
 */
package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class AddContentRequestJob(
    private val multi: ContentPipelineController,
    private val tabIndex: Int,
    private val shouldSelect: Boolean,
    private val request: BaseContentRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait until at least one pipeline exists
        val currentTabs = multi.pipelineState.first { it.pipelines.isNotEmpty() }
        // If tabIndex is out of range, the job ends quietly and the request is dropped.
        val currentEntry = currentTabs.pipelines.getOrNull(tabIndex) ?: return
        if (shouldSelect) {
            // When selecting, the job suspends until the tab's navigator reports a positive size.
            currentEntry.navigator.sizeState.first { it > 0 }
        }
        val stack = currentEntry.pipeline
        // Requests with a matcher source are rebased on the latest matching request in the stack
        val targetRequest = if (request is ContentRequest) {
            val matcher = (request.source as? RequestSource.MatcherSource)?.matcher
            val resolvedRequest = if (matcher != null) {
                val contentList = currentEntry.navigator.contentListState.value
                // lastOrNull picks the newest matching entry, and with no match the request is
                // handled unchanged.
                contentList.lastOrNull { matcher(request, it) }
            } else {
                null
            }
            resolvedRequest?.let { request.copy(previousRequest = it) } ?: request
        } else {
            request
        }
        stack.handle(targetRequest)
    }
}
