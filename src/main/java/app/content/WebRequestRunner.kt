/*
 * Builds and installs a web page for one content request: it loads the page data on the IO
 * dispatcher, assembles a WebPageViewModel from the factory's shared services, attaches
 * navigation, file and request handlers, and starts coroutines for web events and toolbar syncing.
 * The resulting WebPageController replaces the holder's controller, inheriting the previous page's
 * saved state, and finally becomes the container's active content.
 */
package app.content

import android.view.ViewGroup
import app.bridge.RequestHandlerAdapter
import app.loader.fetchWebContent
import app.navigation.PipelineCallback
import app.navigation.PipelineNavigator
import app.network.WebRequest
import app.pipeline.ContentPipeline
import app.webview.WebViewHolder
import content.viewmodel.ContentContainerViewModel
import content.viewmodel.FullScreenViewProvider
import content.viewmodel.WebEventStream
import content.viewmodel.WebLinkHandler
import content.viewmodel.WebPageActions
import content.viewmodel.WebPageController
import content.viewmodel.WebPageLoadHandler
import content.viewmodel.WebPageViewModel
import content.viewmodel.collectWebEvents
import content.viewmodel.syncToolbar
import content.web.WebFileHandler
import content.web.WebNavigationHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun runWebRequest(
    containerViewModel: ContentContainerViewModel,
    dependencies: WebContentDependencies,
    request: WebRequest,
    webViewHolder: WebViewHolder,
    pipeline: ContentPipeline,
    requestInfo: ContentRequestInfo,
    isActivePipeline: (ContentPipeline) -> Boolean,
    updateToolbar: suspend (String) -> Unit,
    getFullScreenViewContainer: () -> ViewGroup,
) {
    val activeContent = containerViewModel.activeContent
    val factory = dependencies.webContentFactory
    val webContentLoader = dependencies.webContentLoader
    // The function suspends here until the data is fetched, so no page objects are built before it
    // arrives.
    val webContentData = withContext(Dispatchers.IO) {
        fetchWebContent(request, webContentLoader)
    }
    val scope = webViewHolder.scope
    val contentRenviTro = requestInfo.contentRenviTro
    val requestHandler = pipeline.requestHandler

    val eventStream = WebEventStream(WebViewEventMapper(factory.webViewEvents, 1))
    val webPage = WebPageViewModel(
        scope,
        webContentData,
        factory.webViewEvents,
        factory.userState,
        factory.userSettings,
        factory.appSettings,
        factory.router,
        PipelineNavigator(factory, pipeline),
        factory.tracker,
        WebPageActions(factory, scope),
        factory.logger,
    )
    // Event collection runs in the factory's scope, not in the page scope used for toolbar syncing
    // below.
    factory.scope.launch {
        collectWebEvents(eventStream, webPage, factory)
    }

    webPage.navigationHandler.value = WebNavigationHandler(
        requestHandler,
        WebLinkHandler(factory, scope, webPage),
        WebPageLoadHandler(webPage, factory, pipeline),
        PipelineCallback(pipeline, 1),
        factory.logger,
    )
    webPage.fileHandler.value = WebFileHandler(
        webPage.scope,
        factory.appSettings,
        factory.fileStore,
        factory.fileEvents,
        FullScreenViewProvider(1, factory, getFullScreenViewContainer),
    )
    webPage.requestAdapter.value = RequestHandlerAdapter(requestHandler)
    // syncToolbar receives the pipeline, the active-pipeline check and the same event stream the
    // web events are collected from.
    webPage.scope.launch {
        syncToolbar(webPage, isActivePipeline, pipeline, updateToolbar, eventStream)
    }

    val controller = WebPageController(webPage, eventStream, contentRenviTro)
    val newPage = controller.page
    // Carry the previous page's state over to the new page.
    webViewHolder.controller?.page?.let { previousPage ->
        newPage.savedState = previousPage.savedState
    }
    // This assignment must come after the saved-state copy, because before it the holder's
    // controller still refers to the previous page.
    webViewHolder.controller = controller
    // The page-show script runs only when this pipeline is active; a page built for an inactive
    // pipeline gets no such trigger.
    if (isActivePipeline(pipeline)) {
        newPage.scope.launch {
            newPage.runJavascript(
                "window.kgoDeferred.add(\n    function () {\n        window.kurogo.triggerPageShow();\n    }\n); ",
            )
        }
    }
    // Publishing to activeContent comes last, after the controller is fully wired and stored in
    // the holder.
    activeContent.value = controller
}
