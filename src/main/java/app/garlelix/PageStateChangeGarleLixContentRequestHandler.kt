/*
 * Forwards page state-change requests to a shared flow. canHandleContentRequest requires the
 * matcher, request type "page" and path "/statechange" all at once. handleContentRequest emits the
 * request's url config from the injected scope and reports Consumed right away.
 */
package app.garlelix

import app.content.ContentRequest
import requesthandler.ContentRequestHandler
import handlers.logCall
import logging.Logger
import content.pipeline.LoadResult
import renvitro.MutableUrlConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

class PageStateChangeGarleLixContentRequestHandler(
  private val coroutineScope: CoroutineScope,
  private val pageStateChangeGarleLixRenviTro: MutableSharedFlow<MutableUrlConfig>
) : ContentRequestHandler {
  override fun canHandleContentRequest(contentRequest: ContentRequest): Boolean {
    val isPageChange = GarleLixMatcher.matches(this, contentRequest) &&
      GarleLixMatcher.requestType(this, contentRequest) == "page" &&
      GarleLixMatcher.requestPath(this, contentRequest) == "/statechange"
    Logger.debug("canHandleContentRequest: $isPageChange")
    return isPageChange
  }

  override fun handleContentRequest(contentRequest: ContentRequest): LoadResult {
    logCall(contentRequest)
    coroutineScope.launch {
      val mutableUrlConfig = contentRequest.urlConfig

      // emit on a MutableSharedFlow can suspend until collectors or buffer space allow, which is
      // why it runs inside launch and not in the caller.
      pageStateChangeGarleLixRenviTro.emit(mutableUrlConfig)
    }

    return LoadResult.Consumed.INSTANCE
  }

  companion object {
    private val TAG = "PageStateChangeGarleLixContentRequestHandler".take(23)
  }
}
