/*
 * Handles a failed content request: anything but cancellation leads to the optional retry callback
 * and then loadContent, which awaits the content source and shows the error over it on the main
 * dispatcher, in place of the one shown before.
 */
package app.content.error

import androidx.appcompat.app.AlertDialog
import app.R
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
        val activity = contentSource()
        withContext(Dispatchers.Main) {
            dialog?.dismiss()
            dialog = null
            // The error is shown over the activity in front; the reference goes when it is dismissed.
            dialog = AlertDialog.Builder(activity)
                .setMessage(resourceProvider.getString(R.string.error_generic))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { dialog = null }
                .show()
        }
    }

    companion object {

        init {
            "ContentRequestErrorHandler".take(23)
        }
    }
}
