/*
 * Handles a failed content request: anything but cancellation leads to the optional retry callback
 * and then loadContent, which awaits the content source and afterwards clears the dialog reference
 * on the main dispatcher.
 */
package app.content.error

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import resources.ResourceProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ContentErrorHandler(
    val resourceProvider: ResourceProvider,
    val contentSource: suspend () -> AppCompatActivity,
) {

    var dialog: AlertDialog? = null

    suspend fun handleError(e: Throwable, onRetry: (suspend () -> Unit)?) {
        if (e is CancellationException) {
            Timber.d(e, "CancellationException with content request")
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into a
            // retry and reload.
            throw e
        }

        Timber.e(e, "Error with content request")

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
            "ContentRequestErrorHandler".take(23)
        }
    }
}
