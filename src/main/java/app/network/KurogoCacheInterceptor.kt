/*
 * An OkHttp interceptor that follows redirects by hand, turns login and site/app-scheme redirects
 * into callbacks plus synthetic status codes, records page headers, and revalidates cache hits
 * with a second network request. intercept proceeds the request, retries a 504 with FORCE_NETWORK
 * when online, loops over redirects, then either handles a request tagged as background or, for a
 * cache hit, enqueues a background copy. That copy re-enters intercept, and its result reaches
 * responseCallback, which splits the body into url, text, mime type and charset for listener.
 * State between the two passes travels only in the request's HashMap tag, read by hasBooleanTag.
 */
package app.network

import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Base64
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.activity.BaseLoginActivity
import app.navigation.LoginHelper
import app.urlscheme.ContentRequestDispatchFunction
import callback.NavigationCallback
import renvitro.RenviTro
import renvitro.RenviTroCreator
import welbemex.kurogo.application.KurogoApplication
import app.page.PageHeaders
import app.dependencies.PreferenceMapHandler
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownServiceException
import java.nio.charset.Charset
import java.util.TreeMap
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

class KurogoCacheInterceptor : Interceptor {

    /**
     * Invoked with a LoginRedirect when a redirect target passes
     * isAllowedHost("_kgologin_action"); being lateinit, it must be assigned before such a
     * redirect arrives or access throws.
     */
    lateinit var loginCallback: ContentRequestDispatchFunction

    /**
     * Receives the response header multimap each time a page is cached, from both the background
     * and the plain network branch.
     */
    lateinit var contentCallback: PreferenceMapHandler

    /**
     * Optional; when null, parsed background results are built and then dropped.
     */
    var listener: PageContentListener? = null

    /**
     * Invoked for redirects whose scheme is site or app; lateinit, so it must be set before one is
     * seen.
     */
    lateinit var navigationCallback: NavigationCallback

    /**
     * Completion handler for the background revalidation calls enqueued in intercept; foreground
     * calls never use it.
     */
    private val responseCallback: Callback = object : Callback {
        // Failures are ignored unless the device is offline and a BaseLoginActivity is in front,
        // in which case a local CONNECTIVITY_ACTION broadcast is sent. The 304 and 401 exceptions
        // thrown by intercept also end up here.
        override fun onFailure(call: Call, e: IOException) {
            val currentActivity = KurogoApplication.instance.currentActivity
            if (!KurogoApplication.isNetworkConnected(KurogoApplication.instance) && currentActivity is BaseLoginActivity) {
                LocalBroadcastManager.getInstance(currentActivity)
                    .sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                Timber.d("No network, broadcast sent")
            }
        }

        @SuppressWarnings("ConstantConditions")
        override fun onResponse(
            call: Call,
            response: Response,
        ) {
            // skipEmptyResponse already closes a 504, so returning here without closing is enough.
            if (skipEmptyResponse(response)) return

            if (!response.isSuccessful) {
                Timber.i("Force network response: " + response.request.url + " | " + response.message + " code: " + response.code)
                response.close()
                return
            }

            // Only requests carrying BACKGROUND_REQUEST="true" in their tag map are parsed; any
            // other response is just logged and closed at the end.
            if (hasBooleanTag(response.request, BACKGROUND_REQUEST)) {
                Timber.d("onResponse | Background request: true")
                // A background request built after intercept followed a redirect carries
                // REDIRECT_REQUEST="true", so its response is discarded rather than pushed to the
                // listener.
                if (hasBooleanTag(response.request, REDIRECT_REQUEST).not()) {
                    var pageRefreshHeaderOptions: RefreshHeaderOptions? = null
                    // Parsing happens only when the response came purely from the network with no
                    // cached part.
                    if (null != response.networkResponse && null == response.cacheResponse) {
                        val details = PageHeaders.fromHeaders(response.headers.toMultimap() as TreeMap<String, List<String>>)
                        // Null when the server does not send this header.
                        val autoRefreshStale = response.header("X-Kurogo-Page-AutoRefreshStale")
                        // url, body text, mime type, charset
                        var responseData: Array<String?>? = null
                        response.body?.let { responseBody ->
                            val temp = arrayOfNulls<String>(4)
                            // Splits the content type once on ';'. Example: "text/html;
                            // charset=UTF-8" gives slot 2 "text/html" and slot 3 "charset=UTF-8",
                            // the whole trimmed parameter text.
                            val mediaType = responseBody.contentType()?.toString()
                            if (!mediaType.isNullOrEmpty()) {
                                val mimeParts = mediaType.split(";", limit = 2)
                                when {
                                    mimeParts.isEmpty() -> {
                                        temp[2] = "text/html"
                                        temp[3] = "utf-8"
                                    }

                                    else -> {
                                        temp[2] = if (mimeParts[0].isEmpty()) "text/html" else mimeParts[0].trim()
                                        if (mimeParts.size > 1) {
                                            temp[3] = if (mimeParts[1].isEmpty()) "utf-8" else mimeParts[1].trim()
                                        } else {
                                            // An image type without parameters gets ISO-8859-1,
                                            // which the decoding below relies on.
                                            if (temp[2].orEmpty().startsWith("image")) {
                                                temp[3] = Charsets.ISO_8859_1.name()
                                            } else {
                                                temp[3] = "utf-8"
                                            }
                                        }
                                    }
                                }
                            } else {
                                temp[2] = "text/html"
                                temp[3] = "utf-8"
                            }
                            temp[0] = response.request.url.toString()
                            try {
                                if (temp[2].orEmpty().startsWith("image")) {
                                    // ISO-8859-1 maps each byte to exactly one char, so the image
                                    // bytes can be re-encoded unchanged when building the data URI
                                    // below.
                                    temp[1] = String(responseBody.bytes(), Charsets.ISO_8859_1)
                                } else {
                                    // For PDF and audio types the body is never read and slot 1
                                    // stays null.
                                    if (temp[2] != "application/pdf" && temp[2] != "image/*" && temp[2].orEmpty()
                                            .contains("audio/")
                                            .not()
                                    ) {
                                        temp[1] = responseBody.string()
                                    }
                                }
                                // Assigned only after reading succeeds; on IOException
                                // responseData stays null and the listener gets an empty list.
                                responseData = temp
                            } catch (e: IOException) {
                                e.printStackTrace()
                                Timber.e("i/o exception in fragment: " + e.message)
                                Timber.w("have a Kurogo Error")
                            }
                        }

                        @Suppress("UNCHECKED_CAST")
                        val pageDetails = (responseData?.clone()?.asList() ?: emptyList()) as List<String>
                        pageRefreshHeaderOptions = RefreshHeaderOptions(
                            details,
                            autoRefreshStale,
                            pageDetails
                        )
                    }
                    // Runs only when the fresh-network branch above produced options and a
                    // listener is registered.
                    pageRefreshHeaderOptions?.let { data ->
                        listener?.let { callback ->
                            val fetchFromUrl = call.request().url.toString()
                            val headerData = data.refreshHeader
                            val responseData = data.responseData
                            val options = data.pageOptions
                            val path = responseData[0]
                            val mimeType = responseData.getOrNull(2).orEmpty()
                            // Images become an HTML img tag with a base64 data URI. The text is
                            // re-encoded with the charset from slot 3, and if that name is not a
                            // valid charset the src is left empty. The URI always declares
                            // image/jpeg, whatever the real image subtype.
                            val text = if (mimeType.startsWith("image")) {

                                val encoding = responseData.getOrNull(
                                    3
                                ).orEmpty()

                                val result: Charset? =
                                    try {
                                        Charset.forName(encoding)
                                    } catch (e: Exception) {
                                        null
                                    }
                                val text: String? = result?.let { charset ->
                                    val b = responseData[1].toByteArray(charset)
                                    Base64.encodeToString(b, Base64.DEFAULT)
                                }

                                "<img src=\"data:image/jpeg;base64," + text.orEmpty() + "\" />"
                            } else {
                                responseData.getOrNull(1).orEmpty()
                            }
                            // Images always report ISO-8859-1, matching how their bytes were
                            // decoded into text.
                            val charset = if (mimeType.startsWith("image")) {
                                Charsets.ISO_8859_1.name()
                            } else {
                                responseData.getOrNull(3).orEmpty()
                            }
                            val pageRefreshData =
                                PageRefreshData(path, fetchFromUrl, text, mimeType, charset)
                            // With pull-to-refresh enabled and a refresh header of "0", the
                            // listener only shows an updated-content message; otherwise it
                            // replaces the content with the new text.
                            if (options.pullToRefresh && headerData.orEmpty() == "0") {
                                val request = UpdatedContentMessageRequest(path)
                                callback.showUpdatedContentMessage(request)
                            } else {
                                val pageOptions = PageOptions(path)
                                val refreshOptions =
                                    PageRefreshOptions(pageOptions, pageRefreshData)
                                callback.updateContent(refreshOptions)
                            }
                        }
                    }
                }
            } else {
                Timber.d("Not a background request: " + response.request.url)
            }

            // The body was already consumed by string() or bytes() where it was read; closing
            // still releases the response.
            response.close()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Shared tag map: REDIRECT_REQUEST is added when a redirect is followed and
        // BACKGROUND_REQUEST before a background call is built, so one map can carry both flags.
        val map: MutableMap<String, String> = HashMap()
        val originalRequest: Request = chain.request()
        val builder: Request.Builder = originalRequest.newBuilder()
        val request = builder.build()
        // The URL before any redirect; it is the key for caching, the login redirect's origin and
        // log output.
        val previousUrl: String = request.url.toString()
        var response: Response = chain.proceed(request)

        // On a 504 while offline, a BaseLoginActivity is notified and the call fails with
        // IOException. While online, the request is retried once, bypassing the cache.
        if ((response.code == 504)) {
            if (!KurogoApplication.isNetworkConnected(KurogoApplication.instance)) {
                Timber.e("network problem, show error loading page")
                val currentActivity = KurogoApplication.instance.currentActivity
                if (currentActivity is BaseLoginActivity) {
                    LocalBroadcastManager.getInstance(currentActivity)
                        .sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                }
                response.close()
                throw IOException("Network problem, show error loading page")
            }
            val rereQuest: Request.Builder = originalRequest.newBuilder()

            rereQuest.cacheControl(CacheControl.FORCE_NETWORK)
            val forceRequest = rereQuest.build()
            response = chain.proceed(forceRequest)
        }

        // isRedirect also treats 201 as a redirect, so a 201 enters the loop and leaves it at the
        // empty-location check when no Location header is present.
        if (isRedirect(response)) {
            var followUpCount = 0
            while (isRedirect(response)) {
                var location: String? = response.header("Location")
                if (null != location && location.isNotEmpty()) {
                    val base: HttpUrl = response.request.url
                    val resolvedUrl: HttpUrl? =
                        try {
                            base.resolve(location)
                        } catch (e: IllegalArgumentException) { // Header has unparseable URL
                            null
                        }
                    val parsedUrl: String? = resolvedUrl?.toString() ?: location

                    Timber.d("Location: " + parsedUrl)
                    location = parsedUrl
                }
                if (null == location || location.isEmpty()) {
                    Timber.d("Empty location or invalid url")
                    break
                } else {

                    val locationUrl: RenviTro? = RenviTroCreator.create(location)

                    // When the location cannot be parsed, the login and scheme checks are skipped
                    // and the redirect is followed normally.
                    if (null != locationUrl) {
                        if (locationUrl.isValid()) {
                            // For a login redirect the callback gets the target and previousUrl. A
                            // native-browser login returns the redirect response unchanged;
                            // otherwise code 603 signals the caller.
                            if (RenviTroCreator.create(location)?.isAllowedHost("_kgologin_action") == true) {
                                val calback =
                                    loginCallback
                                val redirect = LoginRedirect(
                                    locationUrl,
                                    previousUrl
                                )

                                calback.invoke(redirect)

                                Timber.d("Login api, interceptor redirect to login " + location)

                                if (LoginHelper.isNativeBrowserLogin(locationUrl)) {
                                    return response
                                }

                                return response.newBuilder()
                                    .code(LOGIN_RESPONSE_CODE)
                                    .build()
                            }
                        }
                        // site and app scheme targets go to navigationCallback. Their code is also
                        // 603, so the status alone does not tell login and navigation apart.
                        if (locationUrl.scheme == SCHEME_SITE || locationUrl.scheme == SCHEME_APP) {
                            navigationCallback.invoke(locationUrl)

                            return response.newBuilder()
                                .code(NAVIGATION_RESPONSE_CODE)
                                .build()
                        }
                    }

                    try {
                        // Drops the original URL from the OkHttp cache through its urls()
                        // iterator, so the pre-redirect response is not served from cache again.
                        val cachedUrls = NetworkClient.cacheFor(KurogoApplication.instance).urls()
                        while (cachedUrls.hasNext()) {
                            if (cachedUrls.next() == originalRequest.url.toString()) cachedUrls.remove()
                        }
                        map[REDIRECT_REQUEST] = "true"
                        try {
                            // The previous response must be closed before chain.proceed is called
                            // again.
                            response.close()
                        } catch (e: IllegalStateException) {
                            Timber.d(e, "Error closing previous Response before following redirect")
                        }
                        val followup = originalRequest.newBuilder()
                        followup.url(location)
                        followup.cacheControl(CacheControl.FORCE_NETWORK)

                        // A POST answered with 301 or 302 is retried as a bodyless GET; any other
                        // redirect code keeps the original method and body.
                        if ("POST" == response.request.method) {
                            when (response.code) {
                                HttpURLConnection.HTTP_MOVED_PERM -> followup.method("GET", null)
                                HttpURLConnection.HTTP_MOVED_TEMP -> followup.method("GET", null)
                            }
                        }
                        // Removes any If-None-Match header so the follow-up request is
                        // unconditional.
                        followup.removeHeader("If-None-Match")
                        val nextRequest = followup.build()
                        val nextResponse = chain.proceed(nextRequest).newBuilder()
                        val previousResponse = response.newBuilder()
                        // The prior response is kept for the chain with an empty body, since its
                        // real body is closed.
                        previousResponse.body(ResponseBody.EMPTY)
                        nextResponse.priorResponse(previousResponse.build())
                        response = nextResponse.build()
                    } catch (e: UnknownServiceException) {
                        Timber.e(e, "Error trying to redirect to $location")
                        throw e
                    } catch (e: IllegalArgumentException) {
                        Timber.e(e, "Error trying to redirect to $location")
                        return response.newBuilder().code(UNKNOWN_PROTOCOL_CODE).build()
                    } catch (e: IOException) {
                        Timber.e(e, "Error trying to redirect to $location")
                        return response.newBuilder().code(UNKNOWN_HOST_CODE).build()
                    } catch (e: Exception) {
                        // Any other failure stops the loop, and the current response goes on to
                        // the checks below.
                        Timber.d("Unable to follow HTTP Location redirect: $location | Error: $e")
                        break
                    }
                    Timber.d(followUpCount.toString() + " response code after redirect " + response.code + " | URL: " + response.request.url)
                    // Post-increment: the check sees 0 after the first redirect, so eleven
                    // redirects pass and the twelfth throws once it has been fetched.
                    if (followUpCount++ > MAX_REDIRECTS) {
                        response.close()
                        throw IOException("Hit max redirects")
                    }
                }
            }
        }

        // Second pass of a revalidation call enqueued below: the response came from the network
        // and the request carries the background tag.
        if (null != response.networkResponse &&
            hasBooleanTag(originalRequest, BACKGROUND_REQUEST)
        ) {
            if (response.isSuccessful) {
                Timber.d("Performing background request: " + previousUrl)

                // Headers are cached under the pre-redirect URL and then handed to
                // contentCallback.
                PageHeaders.cachePage(
                    response,
                    previousUrl
                )
                contentCallback.invoke(response.headers.toMultimap())
                return response
            } else if (response.code == 304) {
                response.close()
                throw IOException("Cache is up to date")
            } else {
                Timber.w(
                    "Force network call is not successful for URL: " + response.request.url +
                            " | Code: " + response.code + ": " + response.message
                )
            }
            // Any other non-2xx falls through and is returned, except a 401, which throws this
            // IOException subclass.
            if (response.code == 401) {
                // stop executing the flow for unauthorised background requests
                response.close()
                val message: String =
                    previousUrl + " responded with a 401 status code"
                throw UnauthorizedException(message)

            }
        } else {
            if (response.isSuccessful) {
                // Response served from the cache: refresh it with a background request
                if (response.cacheResponse != null && response.networkResponse == null) {
                    val client = NetworkClient.getClient()
                    val eTag: String? = response.header(HEADER_ETAG)
                    map[BACKGROUND_REQUEST] = "true"
                    val backgroundRequestBuilder = originalRequest.newBuilder()
                    backgroundRequestBuilder.cacheControl(CacheControl.FORCE_NETWORK)

                    // Set the map in tags
                    backgroundRequestBuilder.tag(Any::class, map)

                    // With If-None-Match set, an unchanged page can answer 304, which the
                    // background branch above turns into an exception.
                    if (!TextUtils.isEmpty(eTag)) {
                        response.header(HEADER_ETAG)
                            ?.let { etag ->
                                backgroundRequestBuilder.header(
                                    HEADER_IF_NONE_MATCH,
                                    etag
                                )
                            }
                    }

                    /* The background request is only enqueued for known URLs that are not
                     * API URLs, and not external URLs without an ETag.
                     * */
                    val url = RenviTroCreator.create(previousUrl)
                    // Example: a URL with an "api" parameter is never refreshed, and one with
                    // "external" is refreshed only if the cached response had an ETag.
                    if (url != null && !url.hasParam("api") &&
                        !(TextUtils.isEmpty(eTag) && url.hasParam("external"))
                    ) {
                        val backgroundRequest = backgroundRequestBuilder.build()
                        client.newCall(backgroundRequest).enqueue(responseCallback)
                        return response
                    }
                    val backgroundRequest = backgroundRequestBuilder.build()
                    client.newCall(backgroundRequest)
                } else {
                    Timber.d("Successful network response from URL: " + response.request.url)
                    // A successful non-background network response is cached under the parsed URL;
                    // if RenviTroCreator returns null, no caching happens and contentCallback is
                    // not called.
                    val url = RenviTroCreator.create(previousUrl)
                    if (null != url) {
                        PageHeaders.cachePage(
                            response,
                            url.url.toString()
                        )
                        contentCallback.invoke(response.headers.toMultimap())
                    }
                }
            } else {
                Timber.w(
                    "Unsuccessful response from URL: " + response.request.url +
                            " | Code: " + response.code + ": " + response.message
                )
            }
        }
        return response
    }

    /**
     * Being an IOException, it reaches responseCallback.onFailure for enqueued calls.
     */
    class UnauthorizedException(message: String?) : IOException(message)

    companion object {
        /**
         * Tag keys whose values are the string "true", parsed back by hasBooleanTag.
         */
        private const val BACKGROUND_REQUEST = "backgroundRequest"
        private const val REDIRECT_REQUEST = "redirectRequest"
        private const val HEADER_ETAG = "ETag"
        private const val HEADER_IF_NONE_MATCH = "If-None-Match"
        private const val SCHEME_SITE = "site"
        private const val SCHEME_APP = "app"
        /**
         * Compared after post-increment, so eleven followed redirects are allowed.
         */
        private const val MAX_REDIRECTS = 10
        /**
         * Synthetic codes outside the HTTP range, returned on responses built from the current
         * redirect response.
         */
        private const val LOGIN_RESPONSE_CODE = 603
        private const val NAVIGATION_RESPONSE_CODE = 603
        private const val UNKNOWN_PROTOCOL_CODE = 600
        private const val UNKNOWN_HOST_CODE = 601

        /**
         * A 201 always counts, with or without Location. A 3xx counts only with a non-empty
         * Location, so a 304 without one is not a redirect.
         */
        fun isRedirect(response: Response): Boolean {
            // always redirect if we get HttpURLConnection.HTTP_CREATED
            val location: String? = response.header("Location")
            val responseCode: Int = response.code
            return HttpURLConnection.HTTP_CREATED == responseCode || responseCode >= 300 && responseCode < 400 && !(
                    null == location || location.isEmpty()
                    )
        }

        @Suppress("SameReturnValue")
        @JvmStatic
        fun skipEmptyResponse(response: Response): Boolean {
            // Closes the 504 itself, so callers must not touch the response after a true result.
            if (response.code == 504) {
                Timber.d("skip empty response")
                response.close()
                return true
            }
            return false
        }

        fun hasBooleanTag(
            request: Request,
            tagId: String,
        ): Boolean {
            // Finds the tag only if the request was tagged under Any::class with a HashMap. A
            // missing key, another tag type or a value other than "true" (case-insensitive) all
            // give false.
            val tag = request.tag(Any::class)
            if (tag is HashMap<*, *>) {
                val map = tag as HashMap<*, *>?

                if (map != null) {
                    val value = map[tagId]
                    if (value != null) {
                        return value.toString().toBoolean()
                    }
                }
            }
            return false
        }
    }
}
