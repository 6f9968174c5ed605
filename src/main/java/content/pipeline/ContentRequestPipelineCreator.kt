/*
 * Builds request pipelines for tabs and for the modal. createPipeline picks the modal or tab
 * bundle and lookup and creates the pipeline with its root request. It also starts a collector
 * that sends each POP stack change back through configureStack. configureStack publishes the new
 * stack list and then runs the stack's top request again.
 */
package content.pipeline

import app.content.ContentRequest
import app.content.DisplayMode
import app.content.RequestHandlerBundle
import app.network.HttpRequestParams
import renvitro.RenviTro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import stack.ContentStack
import requesthandler.ContentRequestHandlerRegistry
import stack.ViewModelLookup
import stack.RequestListFlow
import stack.StackChange

class ContentRequestPipelineCreator(
  private val coroutineScope: CoroutineScope,
  private val contentIntake: (Boolean, String) -> ContentStack,
  private val tabStack: (ContentStack) -> RequestHandlerBundle,
  private val modalStack: (ContentStack) -> RequestHandlerBundle,
  private val tabContentRequestViewModelLookup: ViewModelLookup,
  private val modalContentRequestViewModelLookup: ViewModelLookup,
  private val onContentRequestSelected: (LoadResult.NotHandled) -> Unit
) {

  /**
   * One tab's (or the modal's) pipeline: its content stack, its handler chain with the initial
   * request, and a collector that re-shows the top request whenever the stack pops.
   */
  fun createPipeline(rootId: String, rootUrl: RenviTro, isModal: Boolean): ScopedContentPipeline {
    val contentStack = contentIntake(isModal, rootId)
    val bundle = if (isModal) modalStack(contentStack) else tabStack(contentStack)
    val viewModelLookup = if (isModal) modalContentRequestViewModelLookup else tabContentRequestViewModelLookup
    // The registry holds only the bundle's single handler, so every request in this pipeline goes
    // to that handler.
    val requestStack = createStack(ContentRequestHandlerRegistry(listOf(bundle.contentRequestHandler)), rootUrl)
    val onPop = ConfigContentStackContinuation(this, requestStack, viewModelLookup)
    coroutineScope.launch {
      // Collection runs as long as the scope lives, and FilteringCollector drops every change
      // except POP before onPop sees it.
      contentStack.stackFlow.collect(FilteringCollector(FlowCollector { onPop(it) }))
    }
    return ScopedContentPipeline(rootUrl, requestStack, contentStack, bundle.javaScriptPostInterceptHelper.contentRequestState)
  }

  fun createStack(
    requestHandlerRegistry: ContentRequestHandlerRegistry,
    initialUrlConfig: RenviTro?
  ): ContentRequestPipeline {
    // Without a url there is no initial request, so the pipeline starts empty.
    val contentRequest = if (initialUrlConfig?.url != null) {
      // The initial load is always a plain GET with no body.
      val httpRequestParams = HttpRequestParams(initialUrlConfig.url.toString(), "GET", null, false, null)
      // Only the exact title "none" hides the first load; any other title, including null, shows
      // it.
      val displayMode = if (initialUrlConfig.title == "none") {
        DisplayMode.Hidden
      } else {
        DisplayMode.Visible
      }

      ContentRequest(
        initialUrlConfig,
        httpRequestParams,
        displayMode
      )
    } else {
      null
    }

    return ContentRequestPipeline(
      requestHandlerRegistry,
      contentRequest,
      onContentRequestSelected
    )
  }

  suspend fun configureStack(
    requestStack: ContentRequestPipeline,
    action: StackChange,
    viewModelLookup: ViewModelLookup
  ) {
    // The stack list is published first, so the view updates even when the change carries no
    // request and the method returns early.
    viewModelLookup.collector.emit(RequestListFlow(action.stack))
    val event = action.request ?: return
    // The display mode is reset to Default, so a request that was first pushed Hidden is not
    // re-shown hidden.
    requestStack.handle(
      event.copy(displayMode = DisplayMode.Default)
    )
  }
}
