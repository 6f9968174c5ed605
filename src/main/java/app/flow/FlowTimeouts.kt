package app.flow

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Collects [locationRequests] and hands each item to [onSuccess]. When no item arrives within
 * [timeout] milliseconds, collection stops and [onTimeout] runs; once one has arrived, collection
 * goes on with no limit.
 */
suspend fun <T> collectWithTimeout(
    locationRequests: Flow<T>,
    timeout: Long,
    onSuccess: suspend (T) -> Unit,
    onTimeout: suspend () -> Unit,
) {
    val firstItem = CompletableDeferred<Unit>()
    coroutineScope {
        val collecting = launch {
            locationRequests.collect {
                firstItem.complete(Unit)
                onSuccess(it)
            }
        }
        if (withTimeoutOrNull(timeout) { firstItem.await() } == null) {
            collecting.cancel()
            onTimeout()
        }
    }
}
