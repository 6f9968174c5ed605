/*
 * Builds and installs a web page for one content request: it loads the page data on the IO
 * dispatcher, assembles a WebPageViewModel from the factory's shared services, attaches
 * navigation, file and request handlers, and syncs the toolbar.
 * The resulting WebPageController replaces the holder's controller, and finally becomes the
 * container's active content.
 */
package app.content

import android.view.View
import android.view.ViewGroup
import app.activity.ActivityLifecycleMonitor
import app.content.web.ContentWebViewClient
import app.content.web.FenriVo
import app.content.web.FormPostInterceptionBridge
import app.content.web.KurogoContentWebChromeClient
import app.dependencies.QueryForwarder
import app.extensions.WebContentDataFunction
import app.modal.ContentNavigator
import content.pipeline.ScopedContentPipeline as ContentPipeline
import content.viewmodel.BrowserControlHandler
import content.viewmodel.ContentViewModel as ContentContainerViewModel
import content.viewmodel.InternalBrowserControlViewModel
import content.viewmodel.WebContentViewModel as WebPageController
import content.viewmodel.WebViewViewModel as WebPageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nativeapi.NativeApiResult
import okhttp3.Response as WebRequest
import stack.StackCacheEntry as WebViewHolder
import app.content.ContentRequest as ContentRequestInfo
import app.navigation.OptionalValue

/**
 * The job a fetched page response starts (ContentRequestLauncher): it builds and shows the page in
 * the tab's content view model.
 */
class ContentRequestLaunchJob(
    private val containerViewModel: ContentContainerViewModel,
    private val router: ContentRouter,
    private val response: WebRequest,
    private val webViewHolder: WebViewHolder,
    private val pipeline: ContentPipeline,
    private val requestInfo: ContentRequestInfo,
    private val isActivePipeline: Function1<*, *>,
    private val updateToolbar: Function2<*, *, *>,
    private val getFullScreenViewContainer: Function0<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        runWebRequest(
            containerViewModel,
            router.webContentDependencies,
            router,
            response,
            webViewHolder,
            pipeline,
            requestInfo,
            isActivePipeline as (ContentPipeline) -> Boolean,
            updateToolbar as suspend (Any?) -> Any?,
            { getFullScreenViewContainer.invoke() as ViewGroup? },
        )
    }
}

internal suspend fun runWebRequest(
    containerViewModel: ContentContainerViewModel,
    dependencies: BrowserControlHandler,
    router: ContentRouter,
    request: WebRequest,
    webViewHolder: WebViewHolder,
    pipeline: ContentPipeline,
    requestInfo: ContentRequestInfo,
    isActivePipeline: (ContentPipeline) -> Boolean,
    updateToolbar: suspend (Any?) -> Any?,
    getFullScreenViewContainer: () -> ViewGroup?,
) {
    val activeContent = containerViewModel.updates
    val factory = dependencies
    // The function suspends here until the data is fetched, so no page objects are built before it
    // arrives.
    val webContentData = withContext(Dispatchers.IO) {
        WebContentDataFunction(request, router.contentRequestErrorHandler).invoke()
    }
    val scope = webViewHolder.context
    val contentRenviTro = requestInfo.urlConfig
    val requestHandler = pipeline.pipeline

    val webPage = WebPageViewModel(
        scope,
        webContentData,
        factory.siteTheme.filterNotNull(),
        factory.cachedPageUpdates.filterNotNull(),
        factory.updatedContentMessageRequests.filterNotNull(),
        factory.resourceProvider,
        factory.transientMessageHelper,
        ContentNavigator { requestHandler.handle(it) },
        factory.downloadUrlHandler,
        { page -> createJavaScriptBridge(factory, page) },
        factory.accessibilityInteractor,
    )
    // The page's link taps and form posts become requests of this tab's pipeline.
    webPage.pageState.value = ContentWebViewClient(
        pipeline.contentStore,
        { createJavaScriptBridge(factory, webPage) },
        { contentRequest: ContentRequestInfo -> requestHandler.handle(contentRequest) },
        { _: String -> webPage.loading.postValue(true) },
        factory.accessibilityInteractor,
    )
    // Form posts in the page reach the tab's request state through the page's interception bridge.
    webPage.errorMessage.value = FormPostInterceptionBridge(pipeline.contentStore)
    webPage.chromeClient.value = KurogoContentWebChromeClient(
        webPage.scope,
        factory.resourceProvider,
        factory.activityLifecycleMonitor,
        factory.activityResult.filterNotNull(),
    ) { view -> showFullScreenView(getFullScreenViewContainer(), view) }
    // The toolbar of the active tab follows its new page (back button from the stack depth).
    if (isActivePipeline(pipeline)) {
        webPage.scope.launch(Dispatchers.Main) { updateToolbar(null) }
    }

    val controller = WebPageController(webPage, InternalBrowserControlViewModel(factory.siteTheme.map { it?.internalBrowserControlTheme }), contentRenviTro)
    val newPage = controller.model
    // This assignment must come after the page is built, because before it the holder's
    // controller still refers to the previous page.
    webViewHolder.loader = controller
    // The page-show script runs only when this pipeline is active; a page built for an inactive
    // pipeline gets no such trigger.
    if (isActivePipeline(pipeline)) {
        newPage.scope.launch {
            newPage.updateEvents.emit(
                OptionalValue("window.kgoDeferred.add(\n    function () {\n        window.kurogo.triggerPageShow();\n    }\n); "),
            )
        }
    }
    // Publishing to activeContent comes last, after the controller is fully wired and stored in
    // the holder.
    activeContent.value = controller
}

/** The page's JavaScript bridge: replies go back to the page, handler activities start from the activity in front. */
private fun createJavaScriptBridge(factory: BrowserControlHandler, page: WebPageViewModel): FenriVo =
    FenriVo(
        page.scope,
        factory.activityResult.drop(1).filterNotNull(),
        { payload -> page.contentStatus.postValue(NativeApiResult(payload.statusCallbackId, payload.error, payload.params)) },
        QueryForwarder(1, factory.activityLifecycleMonitor, ActivityLifecycleMonitor::class.java, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    )

/** Shows [view] full screen in [container] (video), or closes the full-screen view when [view] is null. */
private fun showFullScreenView(container: ViewGroup?, view: View?) {
    container ?: return
    container.removeAllViews()
    if (view != null) {
        container.addView(view)
        container.visibility = View.VISIBLE
    } else {
        container.visibility = View.GONE
    }
}
