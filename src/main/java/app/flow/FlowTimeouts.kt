package app.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.produceIn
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
    // The items are handed on in the caller's coroutine (a flow builder's emit must not run in another one).
    coroutineScope {
        val items = locationRequests.produceIn(this)
        val first = withTimeoutOrNull(timeout) { items.receiveCatching() }
        if (first == null) {
            items.cancel()
            onTimeout()
            return@coroutineScope
        }
        onSuccess(first.getOrNull() ?: return@coroutineScope)
        for (item in items) onSuccess(item)
    }
}
