package content.pipeline

import app.content.ContentRequest
import app.content.ContentRequestHandlerRegistry
import app.content.DisplayMode
import app.content.RequestHandlerBundle
import app.network.HttpRequestParams
import renvitro.RenviTro
import kotlinx.coroutines.CoroutineScope
import stack.ContentStack
import stack.RequestListFlow
import stack.StackAction
import stack.ViewModelLookup

class ContentRequestPipelineCreator(
  private val coroutineScope: CoroutineScope,
  private val contentIntake: ContentIntake,
  private val tabStack: (ContentStack) -> RequestHandlerBundle,
  private val modalStack: (ContentStack) -> RequestHandlerBundle,
  private val tabContentRequestViewModelLookup: ViewModelLookup,
  private val modalContentRequestViewModelLookup: ViewModelLookup,
  private val onContentRequestSelected: (LoadResult.Loaded) -> Unit
) {

  fun createStack(
    requestHandlerRegistry: ContentRequestHandlerRegistry,
    initialUrlConfig: RenviTro?
  ): ContentViewModel {
    val contentRequest = if (initialUrlConfig?.url != null) {
      val httpRequestParams = HttpRequestParams(
        requestUrl = initialUrlConfig.url!!
      )
      val displayMode = if (initialUrlConfig.mode == "none") {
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

    return ContentViewModel(
      requestHandlerRegistry,
      contentRequest,
      onContentRequestSelected
    )
  }

  suspend fun configureStack(
    requestStack: ContentViewModel,
    action: StackAction,
    viewModelLookup: ViewModelLookup
  ) {
    viewModelLookup.collector.emit(RequestListFlow(action.requests))
    val event = action.request as? ContentRequest
    requestStack.submit(
      event?.copy(displayMode = DisplayMode.Default) ?: action.request
    )
  }
}
