package content.pipeline

import app.content.ContentRequest
import app.content.DisplayMode
import app.content.RequestHandlerBundle
import app.network.HttpRequestParams
import renvitro.RenviTro
import kotlinx.coroutines.CoroutineScope
import stack.ContentStack
import requesthandler.ContentRequestHandlerRegistry
import stack.ContentRequestViewModelLookup
import stack.RequestListFlow
import stack.StackChange

class ContentRequestPipelineCreator(
  private val coroutineScope: CoroutineScope,
  private val contentIntake: (Boolean, String) -> ContentStack,
  private val tabStack: (ContentStack) -> RequestHandlerBundle,
  private val modalStack: (ContentStack) -> RequestHandlerBundle,
  private val tabContentRequestViewModelLookup: ContentRequestViewModelLookup,
  private val modalContentRequestViewModelLookup: ContentRequestViewModelLookup,
  private val onContentRequestSelected: (LoadResult.NotHandled) -> Unit
) {

  fun createStack(
    requestHandlerRegistry: ContentRequestHandlerRegistry,
    initialUrlConfig: RenviTro?
  ): ContentRequestPipeline {
    val contentRequest = if (initialUrlConfig?.url != null) {
      val httpRequestParams = HttpRequestParams(initialUrlConfig.url.toString(), "GET", null, false, null)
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
    viewModelLookup: ContentRequestViewModelLookup
  ) {
    viewModelLookup.collector.emit(RequestListFlow(action.stack))
    val event = action.request ?: return
    requestStack.handle(
      event.copy(displayMode = DisplayMode.Default)
    )
  }
}
