package api.sequencer

import F4.ContentRequestErrorHandler
import java.io.IOException
import app.network.HttpRequest
import app.network.HttpRequestRunner

class ApiRequester(
    private val httpRequestRunner: HttpRequestRunner,
    private val contentRequestErrorHandler: ContentRequestErrorHandler,
) {
    // Runs the request; I/O failures go to the error handler and yield null.
    suspend fun request(request: HttpRequest): ApiResponse? {
        try {
            val response = httpRequestRunner.run(request)
            return ApiResponse(response.body?.string(), response.headers.toMultimap())
        } catch (e: IOException) {
            contentRequestErrorHandler.handleError(e, null)
            return null
        }
    }

    data class ApiResponse(
        val responseJson: String?,
        val headers: Map<String, List<String>>?,
    )
}
