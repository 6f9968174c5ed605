package api.response

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

/** Runs the GET with the token as a bearer credential and returns the body; an unsuccessful answer throws. */
class SafeRequestContinuation(
    private val client: OkHttpClient,
    private val request: RequestParams,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val call = Request.Builder()
            .url(request.url)
            .header("Authorization", "Bearer " + request.token)
            .build()
        client.newCall(call).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP " + response.code + " for " + request.url)
            }
            return response.body.string()
        }
    }
}
