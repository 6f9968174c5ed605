package app.dependencies

import app.network.requestBuilder
import okhttp3.Request

/** Builds the HTTP request of a download: the app's headers for [url], or null for a URL OkHttp cannot take. */
class DownloadRequestFactory : (String) -> Request.Builder? {
    override fun invoke(url: String): Request.Builder? = requestBuilder(url)
}
