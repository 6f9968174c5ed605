package app.content

import kotlinx.coroutines.CoroutineScope

class ContentErrorHandlerCoroutine(
    private val owner: Multi2Content,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.contentRequestErrorHandler.handle(error, null)
    }
}
