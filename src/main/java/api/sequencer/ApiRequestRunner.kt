package api.sequencer

import app.network.HttpRequestParams
import app.network.RequestRunner
import app.network.execute
import okhttp3.Response

/** Runs an API request through the app's HTTP client. */
class ApiRequestRunner(private val requestRunner: RequestRunner) {
    suspend fun run(request: HttpRequestParams): Response = requestRunner.execute(request)
}
