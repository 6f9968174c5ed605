/*
 * Builds WebContentData from an OkHttp response. It reads the body as text, except for image
 * content types, where it substitutes an HTML img tag pointing at the request URL. If reading the
 * body fails, the error handler is called and the data is left null. A result is still returned
 * with the URL, MIME type, charset and headers.
 */
package app.extensions

import app.content.error.ContentErrorHandler
import app.content.web.WebContentData
import app.network.PageOptions
import app.page.PageHeaders
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class WebContentDataFunction(
    private val response: Response,
    private val errorHandler: ContentErrorHandler,
) {
    suspend operator fun invoke(): WebContentData {
        val contentType: String? = response.header("Content-Type")
        val responseBody: ResponseBody? = response.body
        // Images are wrapped in an HTML page that shows them.
        val isImage = contentType?.contains("image") == true
        // Non-image responses take the Content-Type header, falling back to text/html when it is
        // null.
        val mimeType =
            if (isImage) "text/html" else (response.header("Content-Type") ?: "text/html")
        // Images get no body charset because their markup is built locally, so they fall back to
        // UTF-8.
        val itemCharset = if (isImage) null else responseBody?.contentType()?.charset()?.name()
        val charset = itemCharset ?: Charsets.UTF_8.name()
        val string = if (responseBody == null) {
            null
        } else {
            try {
                if (isImage) {
                    "<img src=\"${response.request.url}\" />"
                } else {
                    // string() reads the whole body into memory and consumes it, so the body
                    // cannot be read again afterward.
                    responseBody.string()
                }
            } catch (exception: IOException) {
                errorHandler.handleError(exception, null)
                null
            }
        }

        // Headers are converted to a multimap so that repeated header names keep all their values.
        val headers = PageHeaders.fromHeaders(response.headers.toMultimap() as java.util.TreeMap<String, List<String>>)
        return WebContentData(
            /* url= */ response.request.url.toString(),
            /* data= */ string,
            /* mimeType= */ mimeType,
            /* encoding= */ charset,
            /* headers= */ PageOptions(response.request.url.toString(), headers.pullToRefresh, headers.refreshOnReturn),
        )
    }
}
