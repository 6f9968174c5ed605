/*
 * Runs SafeRequestContinuation for the client and request on the IO dispatcher, and wraps its
 * string, or any error it throws, in a Result.
 */
package api.response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

suspend fun fetchResponse(client: OkHttpClient,
                          request: RequestParams): Result<String> {
    val result: Result<String>
    result = try {
        Result.success(withContext(Dispatchers.IO, SafeRequestContinuation(client, request)))
    } catch (ex: Throwable) {
        Result.failure(ex)
    }

    return result
}
