package app.network

import A5.C_2
import A5.G_2
import A5.I_2
import A5.e_2
import A5.f_2
import A5.g_2
import A5.x_2
import A5.y_2
import F5.h_2
import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Base64
import app.activity.BaseLoginActivity
import app.navigation.isNativeBrowserLogin
import app.urlscheme.ContentRequestDispatchFunction
import callbacks.NavigationCallback
import renvitro.RenviTro
import renvitro.RenviTroCreator
import welbemex.kurogo.application.KurogoApplication
import page.PageDetails
import app.dependencies.PreferenceMapHandler
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownServiceException
import java.nio.charset.Charset
import kotlin.reflect.KClass

class KurogoCacheInterceptor : y_2 {

    lateinit var loginCallback: ContentRequestDispatchFunction

    lateinit var contentCallback: PreferenceMapHandler

    var listener: PageContentListener? = null

    lateinit var navigationCallback: NavigationCallback

    private val responseCallback: g_2 = object : g_2 {
        override fun b(call: f_2, e: IOException) {
            val currentActivity = KurogoApplication.instance.currentActivity
            if (!KurogoApplication.isNetworkConnected(KurogoApplication.instance) && currentActivity is BaseLoginActivity) {
                l0.a_2.a(currentActivity)
                    .b(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                j6.a_2.a.a("No network, broadcast sent")
            }
        }

        @SuppressWarnings("ConstantConditions")
        override fun a(
            call: f_2,
            response: G_2,
        ) {
            if (skipEmptyResponse(response)) return

            if (!response.r) {
                j6.a_2.a.f("Force network response: " + response.c.a + " | " + response.e + " code: " + response.f)
                response.close()
                return
            }

            if (hasBooleanTag(response.c, BACKGROUND_REQUEST)) {
                j6.a_2.a.a("onResponse | Background request: true")
                if (hasBooleanTag(response.c, REDIRECT_REQUEST).not()) {
                    var pageRefreshHeaderOptions: RefreshHeaderOptions? = null
                    if (null != response.j && null == response.k) {
                        val details = PageDetails.fromBody(response.h.d())
                        val autoRefreshStale = response.c("X-Kurogo-Page-AutoRefreshStale")
                        // url, body text, mime type, charset
                        var responseData: Array<String?>? = null
                        response.i?.let { responseBody ->
                            val temp = arrayOfNulls<String>(4)
                            val mediaType = responseBody.g()?.a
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
                            temp[0] = response.c.a.i
                            try {
                                if (temp[2].orEmpty().startsWith("image")) {
                                    temp[1] = String(responseBody.a(), Charsets.ISO_8859_1)
                                } else {
                                    if (temp[2] != "application/pdf" && temp[2] != "image/*" && temp[2].orEmpty()
                                            .contains("audio/")
                                            .not()
                                    ) {
                                        temp[1] = responseBody.j()
                                    }
                                }
                                responseData = temp
                            } catch (e: IOException) {
                                e.printStackTrace()
                                j6.a_2.a.c("i/o exception in fragment: " + e.message)
                                j6.a_2.a.i("have a Kurogo Error")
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
                    pageRefreshHeaderOptions?.let { data ->
                        listener?.let { callback ->
                            val fetchFromUrl = call.a().a.i
                            val headerData = data.refreshHeader
                            val responseData = data.responseData
                            val options = data.pageOptions
                            val path = responseData[0]
                            val mimeType = responseData.getOrNull(2).orEmpty()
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
                            val charset = if (mimeType.startsWith("image")) {
                                Charsets.ISO_8859_1.name()
                            } else {
                                responseData.getOrNull(3).orEmpty()
                            }
                            val pageRefreshData =
                                PageRefreshData(path, fetchFromUrl, text, mimeType, charset)
                            if (options.isRefreshing && headerData.orEmpty() == "0") {
                                val request = UpdatedContentMessageRequest(path)
                                callback.showUpdatedContentMessage(request)
                            } else {
                                val pageOptions = PageOptions(options.url)
                                val refreshOptions =
                                    PageRefreshOptions(pageOptions, pageRefreshData)
                                callback.updateContent(refreshOptions)
                            }
                        }
                    }
                }
            } else {
                j6.a_2.a.a("Not a background request: " + response.c.a)
            }

            response.close()
        }
    }

    override fun a(chain: h_2): G_2 {
        val map: MutableMap<String, String> = HashMap()
        val originalRequest: C_2 = chain.e
        val builder: C_2.a_2 = originalRequest.a()
        val request = C_2(builder)
        val previousUrl: String = request.a.i
        var response: G_2 = chain.b(request)

        if ((response.f == 504)) {
            if (!KurogoApplication.isNetworkConnected(KurogoApplication.instance)) {
                j6.a_2.a.c("network problem, show error loading page")
                val currentActivity = KurogoApplication.instance.currentActivity
                if (currentActivity is BaseLoginActivity) {
                    l0.a_2.a(currentActivity)
                        .b(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                }
                response.close()
                throw IOException("Network problem, show error loading page")
            }
            val rereQuest: C_2.a_2 = originalRequest.a()

            rereQuest.a(e_2.n)
            val forceRequest = C_2(rereQuest)
            response = chain.b(forceRequest)
        }

        if (isRedirect(response)) {
            var followUpCount = 0
            while (isRedirect(response)) {
                var location: String? = response.c("Location")
                if (null != location && location.isNotEmpty()) {
                    val base: x_2 = response.c.a
                    val resolvedUrl: x_2.a_2? =
                        try {
                            x_2.a_2().apply { d(base, location) }
                        } catch (e: IllegalArgumentException) { // Header has unparseable URL
                            null
                        }
                    val parsedUrl: String? = resolvedUrl?.a()?.i ?: location

                    j6.a_2.a.a("Location: " + parsedUrl)
                    location = parsedUrl
                }
                if (null == location || location.isEmpty()) {
                    j6.a_2.a.a("Empty location or invalid url")
                    break
                } else {

                    val locationUrl: RenviTro? = RenviTroCreator.createForAutoInjection(location)

                    if (null != locationUrl) {
                        if (locationUrl.validate()) {
                            if (RenviTroCreator.createForAutoInjection(location)?.hasParam("_kgologin_action") == true) {
                                val calback =
                                    loginCallback
                                val redirect = LoginRedirect(
                                    locationUrl,
                                    previousUrl = previousUrl
                                )

                                calback.invoke(redirect)

                                j6.a_2.a.a("Login api, interceptor redirect to login " + location)

                                if (locationUrl.isNativeBrowserLogin()) {
                                    return response
                                }

                                return response.g()
                                    .apply { c = LOGIN_RESPONSE_CODE }
                                    .a()
                            }
                        }
                        if (locationUrl.scheme == SCHEME_SITE || locationUrl.scheme == SCHEME_APP) {
                            navigationCallback.invoke(locationUrl)

                            return response.g()
                                .apply { c = NAVIGATION_RESPONSE_CODE }
                                .a()
                        }
                    }

                    try {
                        NetworkClient.cacheFor(KurogoApplication.instance).c(originalRequest)
                        map[REDIRECT_REQUEST] = "true"
                        try {
                            response.close()
                        } catch (e: IllegalStateException) {
                            j6.a_2.a.b(e, "Error closing previous Response before following redirect")
                        }
                        val followup = originalRequest.a()
                        followup.e(location)
                        followup.a(e_2.n)

                        if ("POST" == response.c.b) {
                            when (response.f) {
                                HttpURLConnection.HTTP_MOVED_PERM -> followup.d("GET", null)
                                HttpURLConnection.HTTP_MOVED_TEMP -> followup.d("GET", null)
                            }
                        }
                        followup.c.e("If-None-Match")
                        val nextRequest = C_2(followup)
                        val nextResponse = chain.b(nextRequest).g()
                        val previousResponse = response.g()
                        previousResponse.g = I_2.c
                        nextResponse.j = previousResponse.a()
                        response = nextResponse.a()
                    } catch (e: UnknownServiceException) {
                        j6.a_2.a.d(e, "Error trying to redirect to $location")
                        throw e
                    } catch (e: IllegalArgumentException) {
                        j6.a_2.a.d(e, "Error trying to redirect to $location")
                        return response.g().apply { c = UNKNOWN_PROTOCOL_CODE }.a()
                    } catch (e: IOException) {
                        j6.a_2.a.d(e, "Error trying to redirect to $location")
                        return response.g().apply { c = UNKNOWN_HOST_CODE }.a()
                    } catch (e: Exception) {
                        j6.a_2.a.a("Unable to follow HTTP Location redirect: $location | Error: $e")
                        break
                    }
                    j6.a_2.a.a(followUpCount.toString() + " response code after redirect " + response.f + " | URL: " + response.c.a)
                    if (followUpCount++ > MAX_REDIRECTS) {
                        response.close()
                        throw IOException("Hit max redirects")
                    }
                }
            }
        }

        if (null != response.j &&
            hasBooleanTag(originalRequest, BACKGROUND_REQUEST)
        ) {
            if (response.r) {
                j6.a_2.a.a("Performing background request: " + previousUrl)

                PageDetails.store(
                    response,
                    previousUrl
                )
                contentCallback.invoke(response.h.d())
                return response
            } else if (response.f == 304) {
                response.close()
                throw IOException("Cache is up to date")
            } else {
                j6.a_2.a.i(
                    "Force network call is not successful for URL: " + response.c.a +
                            " | Code: " + response.f + ": " + response.e
                )
            }
            if (response.f == 401) {
                // stop executing the flow for unauthorised background requests
                response.close()
                val message: String =
                    previousUrl + " responded with a 401 status code"
                throw UnauthorizedException(message)

            }
        } else {
            if (response.r) {
                // Response served from the cache: refresh it with a background request
                if (response.k != null && response.j == null) {
                    val client = NetworkClient.getClient()
                    val eTag: String? = response.c(HEADER_ETAG)
                    map[BACKGROUND_REQUEST] = "true"
                    val backgroundRequestBuilder = originalRequest.a()
                    backgroundRequestBuilder.a(e_2.n)

                    // Set the map in tags
                    if (backgroundRequestBuilder.e.isEmpty()) {
                        backgroundRequestBuilder.e = LinkedHashMap()
                    }
                    @Suppress("UNCHECKED_CAST")
                    (backgroundRequestBuilder.e as MutableMap<KClass<*>, Any>)[Any::class] = map

                    if (!TextUtils.isEmpty(eTag)) {
                        response.c(HEADER_ETAG)
                            ?.let { etag ->
                                backgroundRequestBuilder.b(
                                    HEADER_IF_NONE_MATCH,
                                    etag
                                )
                            }
                    }

                    /* The background request is only enqueued for known URLs that are not
                     * API URLs, and not external URLs without an ETag.
                     * */
                    val url = RenviTroCreator.createForAutoInjection(previousUrl)
                    if (url != null && url.config?.hasParam("api") != true &&
                        !(TextUtils.isEmpty(eTag) && url.config?.hasParam("external") == true)
                    ) {
                        val backgroundRequest = C_2(backgroundRequestBuilder)
                        client.a(backgroundRequest).e(responseCallback)
                        return response
                    }
                    val backgroundRequest = C_2(backgroundRequestBuilder)
                    client.a(backgroundRequest)
                } else {
                    j6.a_2.a.a("Successful network response from URL: " + response.c.a)
                    val url = RenviTroCreator.createForAutoInjection(previousUrl)
                    if (null != url) {
                        PageDetails.store(
                            response,
                            url.url
                        )
                        contentCallback.invoke(response.h.d())
                    }
                }
            } else {
                j6.a_2.a.i(
                    "Unsuccessful response from URL: " + response.c.a +
                            " | Code: " + response.f + ": " + response.e
                )
            }
        }
        return response
    }

    class UnauthorizedException(message: String?) : IOException(message)

    companion object {
        private const val BACKGROUND_REQUEST = "backgroundRequest"
        private const val REDIRECT_REQUEST = "redirectRequest"
        private const val HEADER_ETAG = "ETag"
        private const val HEADER_IF_NONE_MATCH = "If-None-Match"
        private const val SCHEME_SITE = "site"
        private const val SCHEME_APP = "app"
        private const val MAX_REDIRECTS = 10
        private const val LOGIN_RESPONSE_CODE = 603
        private const val NAVIGATION_RESPONSE_CODE = 603
        private const val UNKNOWN_PROTOCOL_CODE = 600
        private const val UNKNOWN_HOST_CODE = 601

        fun isRedirect(response: G_2): Boolean {
            // always redirect if we get HttpURLConnection.HTTP_CREATED
            val location: String? = response.c("Location")
            val responseCode: Int = response.f
            return HttpURLConnection.HTTP_CREATED == responseCode || responseCode >= 300 && responseCode < 400 && !(
                    null == location || location.isEmpty()
                    )
        }

        @Suppress("SameReturnValue")
        fun skipEmptyResponse(response: G_2): Boolean {
            if (response.f == 504) {
                j6.a_2.a.a("skip empty response")
                response.close()
                return true
            }
            return false
        }

        fun hasBooleanTag(
            request: C_2,
            tagId: String,
        ): Boolean {
            val tags = request.e
            if (tags[Any::class] is HashMap<*, *>) {
                val map = tags[Any::class] as HashMap<*, *>?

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
