/*
 * Downloads a URL through the system DownloadManager and turns the outcome into a DownloadResult.
 * download builds a request carrying headers and cookies, enqueues it, suspends until a completion
 * broadcast hands back a cursor, and maps that cursor's status to success or error. Any exception
 * along the way becomes a DownloadError instead of propagating.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.core.database.getIntOrNull
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull
import app.R
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network.requestBuilder
import resources.ResourceProvider
import timber.log.Timber

/**
 * Wraps [DownloadManager] into a simple coroutine-based API.
 */
class DownloadRequester(context: Context, @JvmField val resourceProvider: ResourceProvider) {
    /**
     * Derived from the passed context at construction, so receiver registration and system service
     * lookups use the application context.
     */
    @JvmField
    val appContext: Context = context.applicationContext

    /**
     * The non-null assertion throws if the service is unavailable; inside download that surfaces
     * as a DownloadError.
     */
    fun getDownloadManager(): DownloadManager {
        return appContext.getSystemService(DownloadManager::class.java)!!
    }

    suspend fun download(url: String): DownloadResult {
        return try {
            Timber.d("Creating download request for $url")
            val request = buildRequest(url)

            Timber.d("Downloading $url")
            val cursor = enqueueAndAwait(request)

            parseCursor(cursor)
        } catch (e: Throwable) {
            DownloadResult.DownloadError(e)
        }
    }

    /**
     * Enqueue the request and suspend until a completion broadcast is received.
     */
    private suspend fun enqueueAndAwait(request: DownloadManager.Request): Cursor =
        suspendCancellableCoroutine { continuation ->
            request.setDescription(resourceProvider.getString(R.string.downloading))

            // The receiver gets the continuation and this requester, and is registered before
            // enqueue so that a completion broadcast arriving right after enqueue is not missed.
            val receiver = DownloadCompleteReceiver(continuation, this)

            // On API 33 and above, registration goes through ContextCompat with an explicit
            // exported flag.
            if (Build.VERSION.SDK_INT >= 33) {
                ContextCompat.registerReceiver(appContext, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
            } else {
                appContext.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            }

            val downloadId = getDownloadManager().enqueue(request)

            // The id from enqueue is handed to the cancellation handler, tying coroutine
            // cancellation to this specific download.
            continuation.invokeOnCancellation(DownloadCancelHandler(this, downloadId))
        }

    /**
     * Convert terminal cursor status to a typed result.
     */
    private fun parseCursor(cursor: Cursor): DownloadResult = when (cursor.status) {
        DownloadManager.STATUS_SUCCESSFUL -> {
            // The downloaded file's content URI is looked up by this row id.
            val id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
            DownloadResult.DownloadSuccess(
                getDownloadManager().getUriForDownloadedFile(id),
                cursor.getStringOrNull(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE)),
                cursor.getStringOrNull(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)),
                cursor.getLongOrNull(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)) ?: 0L,
            )
        }

        DownloadManager.STATUS_FAILED -> {
            // A null reason gives the message "Error code: null".
            val error = cursor.getIntOrNull(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
            DownloadResult.DownloadError(Exception("Error code: $error"))
        }

        else -> DownloadResult.DownloadError(Exception("Unknown status: ${cursor.status}"))
    }

    companion object {
        /**
         * Build a manager request, copying the first value of each header of the OkHttp request
         * and attaching cookies.
         */
        private fun buildRequest(url: String): DownloadManager.Request {
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                setVisibleInDownloadsUi(true)
            }
            val okHttpRequest = requestBuilder(url)
            if (okHttpRequest != null) {
                // OkHttp's multimap lowercases header names, which is why the lowercase
                // "cache-control" comparison matches.
                val okHttpHeaders = okHttpRequest.build().headers.toMultimap()
                for (okHeader in okHttpHeaders) {
                    val name = okHeader.key
                    // Only the first value of each header is copied, and headers with no values
                    // are skipped.
                    val value = okHeader.value.firstOrNull()
                    if (value == null) {
                        continue
                    }
                    // Any cache-control value is replaced by no-cache.
                    val safeValue = if (name == "cache-control") "no-cache" else value
                    request.addRequestHeader(name, safeValue)
                }
            }
            // Cookies stored by the WebView cookie jar for this URL are attached so the manager's
            // request shares the browser session.
            val cookieManager = CookieManager.getInstance()
            val cookies = cookieManager.getCookie(url)
            request.addRequestHeader("Cookie", cookies)
            return request
        }

        /**
         * Null when the status column holds null, in which case parseCursor reports "Unknown
         * status: null".
         */
        private val Cursor.status: Int?
            get() = getIntOrNull(getColumnIndex(DownloadManager.COLUMN_STATUS))
    }
}
