/*
 * Fetches a device's available subscriptions, subscriptions or messages: each function builds an
 * endpoint URL under the request's base URL, calls the supplied service with that URL and the
 * token, and parses the returned text.
 */
package api.response

import okhttp3.HttpUrl.Companion.toHttpUrl

suspend fun getAvailableSubscriptions(request: DeviceRequestParams,
                                      getRequest: suspend (RequestParams) -> Result<String>): Result<SubscriptionsResponse> {
    val url = buildUrl(request.baseUrl, "devices/android/" + request.deviceId + "/available_subscriptions")
    val params = RequestParams(url, request.token)
    val response = getRequest(params)
    // mapCatching passes a service failure through unchanged and turns a parser exception into a
    // failure instead of throwing it.
    return response.mapCatching { SubscriptionsResponse.Parser.parse(it) }
}

suspend fun getMessages(request: DeviceRequestParams,
                        getRequest: suspend (RequestParams) -> Result<String>): Result<MessagesResponse> {
    val url = buildUrl(request.baseUrl, "devices/android/" + request.deviceId + "/messages")
    val params = RequestParams(url, request.token)
    val response = getRequest(params)
    return response.mapCatching { MessagesResponse.Parser.parse(it) }
}

suspend fun getSubscriptions(request: DeviceRequestParams,
                             getRequest: suspend (RequestParams) -> Result<String>): Result<SubscriptionsResponse> {
    val url = buildUrl(request.baseUrl, "devices/android/" + request.deviceId + "/subscriptions")
    val params = RequestParams(url, request.token)
    val response = getRequest(params)
    return response.mapCatching { SubscriptionsResponse.Parser.parse(it) }
}

fun buildUrl(baseUrl: String, path: String): String {
    // toHttpUrl throws IllegalArgumentException on a malformed base URL, and addPathSegments
    // splits the path on slashes, so "devices/android/abc/messages" appends four segments after
    // the base path.
    val builder = baseUrl.toHttpUrl().newBuilder()
    builder.addPathSegments(path)
    return builder.build().toString()
}
