package app.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * A request builder for [url] carrying the site headers every app request carries; null when [url] is not an
 * http(s) URL.
 */
fun requestBuilder(url: String): Request.Builder? {
    val httpUrl = url.toHttpUrlOrNull() ?: return null
    val builder = Request.Builder().url(httpUrl)
    HttpClientFactory.prepareRequest(builder)
    return builder
}
