package app.dependencies

import api.response.RequestParams
import api.response.fetchResponse
import okhttp3.OkHttpClient

/**
 * A reference to the communicate GET on the client [receiver]. It names its target as the function
 * references of this package do, but returns the typed result the communicate repository takes.
 */
class SerializedResultReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : suspend (RequestParams) -> Result<String> {
    override suspend fun invoke(request: RequestParams): Result<String> {
        return fetchResponse(receiver as OkHttpClient, request)
    }
}
