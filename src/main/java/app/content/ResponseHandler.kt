package app.content

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the router's content request error handler.
 */
class ResponseHandler(private val router: ContentRouter) {
    /**
     * Suspends until the error handler has finished.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        router.contentRequestErrorHandler.loadContent()
    }
}
