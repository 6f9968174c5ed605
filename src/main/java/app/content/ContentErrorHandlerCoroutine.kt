/*
 * Forwards a throwable to the pipeline controller's content request error handler, with null as
 * the second argument.
 */
package app.content

import kotlinx.coroutines.CoroutineScope

class ContentErrorHandlerCoroutine(
    private val owner: PipelineController,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.contentRequestErrorHandler.handleError(error, null)
    }
}
