/*
 * Routes a content request either to a natively built view model or to an HTTP fetch whose
 * response decides what happens next. processRequest asks the native factory first; on null, only
 * a ContentRequestScope is fetched, through loadAndHandle, executeRequest and handleResponse.
 * handleResponse sends non-displayable content types to the external link handler, treats statuses
 * 600, 601 and 603 apart, and otherwise gives the navigator the request, rebuilt for the final URL
 * after a redirect, before calling the launcher.
 */
package app.content

import app.dependencies.ContentEventAdapter
import app.network.HttpRequestParams
import app.network.RequestRunner
import app.network.execute
import app.R
import content.pipeline.ScopedContentPipeline
import content.viewmodel.BrowserControlHandler
import content.viewmodel.ContentViewModel
import app.content.error.ContentErrorHandler
import renvitro.RenviTroCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.message.TransientMessageHelper
import torvebex.NativeContentViewModel as MessageCenterState
import okhttp3.Response
import resources.ResourceProvider
import stack.StackCacheEntry as ContentRequestScope
import stack.ContentScope

class ContentRouter(
    coroutineScope: CoroutineScope,
    private val resourceProvider: ResourceProvider,
    private val httpRequestRunner: RequestRunner,
    private val transientMessageHelper: TransientMessageHelper,
    private val webContentViewModelCreator: BrowserControlHandler,
    val contentRequestErrorHandler: ContentErrorHandler,
    private val externalLinkHandler: ContentEventAdapter,
    private val nativeContentViewModelFactory: suspend (ContentScope) -> MessageCenterState?,
) {

    /**
     * The caller's scope with the main dispatcher added, so work launched here, such as the 601
     * handling, runs on the main thread.
     */
    @JvmField val coroutineScope = coroutineScope + Dispatchers.Main

    /**
     * Returns true when a native result was emitted or the response was handled; false for a scope
     * that is neither, or when handleResponse declines.
     */
    suspend fun processRequest(
        pendingRequest: ContentScope,
        contentViewModel: ContentViewModel,
        pipeline: ScopedContentPipeline,

        onInitializeCurrentRequest: (ScopedContentPipeline) -> Boolean,
        launcher: () -> Unit,
        onClearCurrentRequest: suspend (Any?) -> Any?,
    ): Boolean {
        val nativeItem = nativeContentViewModelFactory(pendingRequest)
        if (nativeItem != null) {
            emitResult(nativeItem, contentViewModel, onClearCurrentRequest, pendingRequest, pipeline)
            return true
        } else if (pendingRequest is ContentRequestScope) {
            return loadAndHandle(
                pendingRequest,
                contentViewModel,
                pipeline,
                onInitializeCurrentRequest,
                launcher,
                onClearCurrentRequest
            )
        } else {
            return false
        }
    }

    private suspend fun loadAndHandle(
        requestScope: ContentRequestScope,
        contentViewModel: ContentViewModel,
        pipeline: ScopedContentPipeline,

        onInitializeCurrentRequest: (ScopedContentPipeline) -> Boolean,
        launcher: () -> Unit,
        onClearCurrentRequest: suspend (Any?) -> Any?,
    ): Boolean {
        val request = requestScope.request

        val originalRequest = request

        // Runs before the fetch; its Boolean decides whether executeRequest adds the extra header.
        val isBackground = onInitializeCurrentRequest(pipeline)
        val initialResponse = executeRequest(request, isBackground)

        // A one-argument suspend function is at runtime a Function2 whose second argument is the
        // continuation, so the cast passes the callback on as it is.
        return handleResponse(
            request,
            initialResponse,
            pipeline,
            ContentRequestLauncher(
                this,
                contentViewModel,
                initialResponse,
                requestScope,
                pipeline,
                originalRequest,

                onInitializeCurrentRequest,
                onClearCurrentRequest as Function2<Any?, Any?, Any?>,
                launcher,
            ),
        )
    }


    suspend fun executeRequest(
        request: ContentRequest,
        isBackground: Boolean
    ): Response {
        var opts = request.requestParams

        // When isBackground is false, the params are rebuilt with the same fields plus the header;
        // a null header map counts as empty.
        if (!isBackground) {
            val headers = opts.headers ?: emptyMap()
            opts =
                HttpRequestParams(opts.requestUrl, opts.method, headers + ("X-Kurogo-Background-Load" to "1"), opts.isForceNetwork, opts.postBody)
        }

        val loadingToast =
            transientMessageHelper.show(
                TransientMessageHelper.Message(
                    message = resourceProvider.getString(R.string.loading),
                )
            )

        // The finally block dismisses the loading message whether the call returns or throws.
        return try {
            httpRequestRunner.execute(opts)
        } finally {
            loadingToast.dismiss()
        }
    }

    private suspend fun emitResult(
        result: MessageCenterState,
        contentViewModel: ContentViewModel,
        onClearCurrentRequest: suspend (Any?) -> Any?,
        requestScope: ContentScope,
        pipeline: ScopedContentPipeline,
    ) {
        val vmContent = result.content
        val pathComponent = result.toolbar
        // The view model gets the content before the navigator sees the request, and the toolbar
        // value goes to onClearCurrentRequest last.
        contentViewModel.updates.value = vmContent
        pipeline.navigator.handleRequest(requestScope.contentRequest as ContentRequest)
        onClearCurrentRequest(pathComponent)
    }

    private suspend fun handleResponse(
        request: ContentRequest,
        response: Response,
        pipeline: ScopedContentPipeline,
        launcher: ContentRequestLauncher,
    ): Boolean {
        // Parameters are dropped, e.g. text/html; charset=utf-8 gives text/html; a missing type
        // skips the check below.
        val urlContentType = response.body.contentType()?.let { "${it.type}/${it.subtype}" }

        val statusCode = response.code

        if (urlContentType != null) {
            val displayableTypes = setOf("application/xml", "application/javascript", "application/json")
            val displayablePrefixes = setOf("text/", "image/", "font/", "application/x-")
            val externalTypes = setOf("text/csv")
            // Example: text/html and application/x-foo are shown in the app, while text/calendar,
            // text/csv and application/pdf, which matches no list, go to the external handler.
            if (urlContentType == "text/calendar" ||
                externalTypes.contains(urlContentType) ||
                !(displayableTypes.contains(urlContentType) ||
                        displayablePrefixes.any { urlContentType.startsWith(it) })
            ) {
                // content that isn't displayed in the app goes to the external link handler
                externalLinkHandler(request)
                return false
            }
        }

        // Only a Location that RenviTroCreator accepts yields a new GET request to the pipeline,
        // yet every 600 returns true.
        if (statusCode == 600) {
            val location = response.header("Location")

            if (location != null) {
                val url = RenviTroCreator.create(location)

                if (url != null) {
                    val contentRequest =
                        ContentRequest(
                            url,
                            HttpRequestParams(location, "GET", null, false, null),
                        )
                    pipeline.pipeline.handle(contentRequest)
                }
            }
        } else if (statusCode == 601) {
            // Launched without waiting, so true is returned before the error handler has loaded
            // anything.
            coroutineScope.launch {
                contentRequestErrorHandler.loadContent()
            }
        } else if (statusCode == 603) {

            handleRedirectOrExternal(
                response,
                request,
                pipeline,
                launcher,
            )
        } else if (!response.isSuccessful &&
            (statusCode !in 400..499) && (statusCode !in 500..599)
        ) {
            // Reached for non-2xx codes outside 400..599, such as 304; errors like 404 or 500 take
            // the else branch.
            return false
        } else {
            handleRedirectOrExternal(
                response,
                request,
                pipeline,
                launcher,
            )
        }

        return true
    }

    private suspend fun handleRedirectOrExternal(
        response: Response,
        request: ContentRequest,
        pipeline: ScopedContentPipeline,
        launcher: () -> Unit,
    ) {
        // Handle redirect
        val request =
            if (response.priorResponse?.isRedirect == true) {
                // A redirect as priorResponse means the client followed it, so this URL is the
                // final one; the rebuilt request is a GET with no headers or body.
                val uri = response.request.url.toString()

                val kurogoUriJs = RenviTroCreator.create(uri)!!

                request.copy(
                    urlConfig = kurogoUriJs,
                    requestParams = HttpRequestParams(response.request.url.toString(), "GET", null, false, null),
                )
            } else
                request

        pipeline.navigator.handleRequest(request)

        launcher()
    }

    /** The services each web page of a fetched response is built with. */
    val webContentDependencies: BrowserControlHandler get() = webContentViewModelCreator
}
