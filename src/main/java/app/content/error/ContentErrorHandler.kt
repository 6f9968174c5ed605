/*
 * Handles a failed content request: anything but cancellation leads to the optional retry callback
 * and then loadContent, which awaits the content source and afterwards clears the dialog reference
 * on the main dispatcher.
 */
package app.content.error

import androidx.appcompat.app.d_2
import app.resources.ResourceProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContentErrorHandler(
    val resourceProvider: ResourceProvider,
    val contentSource: suspend () -> h.g_2,
) {

    var dialog: d_2? = null

    suspend fun handleError(e: Throwable, onRetry: (suspend () -> Unit)?) {
        if (e is CancellationException) {
            j6.a_2.a.b(e, "CancellationException with content request")
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into a
            // retry and reload.
            throw e
        }

        j6.a_2.a.d(e, "Error with content request")

        onRetry?.invoke()
        loadContent()
    }

    suspend fun loadContent() {
        contentSource()
        withContext(Dispatchers.Main) {
            dialog = null
        }
    }

    companion object {

        init {
            h4.p_2.E(23, "ContentRequestErrorHandler")
        }
    }
}
