package api.sequencer

import app.content.error.ContentErrorHandler
import java.io.IOException
import app.network.HttpRequestParams
import app.network.RequestRunner
import app.network.execute

class ContentRequester internal constructor(
    private val httpRequestRunner: RequestRunner,
    private val contentRequestErrorHandler: ContentErrorHandler,
) {
    // Runs the request; I/O failures go to the error handler and yield null.
    suspend fun fetch(request: HttpRequestParams): Response? {
        try {
            val response = httpRequestRunner.execute(request)
            return Response(response.body?.string(), response.headers.toMultimap())
        } catch (e: IOException) {
            contentRequestErrorHandler.handleError(e, null)
            return null
        }
    }

    data class Response(
        val responseJson: String?,
        val headers: Map<String, List<String>>?,
    )
}
