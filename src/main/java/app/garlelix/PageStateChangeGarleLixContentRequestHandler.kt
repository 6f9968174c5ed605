package app.garlelix

import app.content.ContentRequest
import app.content.ContentRequestHandler
import app.coroutines.CoroutineLauncher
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
  override fun canHandle(contentRequest: ContentRequest): Boolean {
    val isPageChange = GarleLixMatcher.matches(this, contentRequest) &&
      GarleLixMatcher.requestType(this, contentRequest) == "page" &&
      GarleLixMatcher.requestPath(this, contentRequest) == "/statechange"
    Logger.debug("canHandleContentRequest: $isPageChange")
    return isPageChange
  }

  override fun handleContentRequest(contentRequest: ContentRequest): LoadResult {
    CoroutineLauncher.trace(this, contentRequest)
    coroutineScope.launch {
      val mutableUrlConfig = contentRequest.urlConfig

      pageStateChangeGarleLixRenviTro.emit(mutableUrlConfig)
    }

    return LoadResult.Pending
  }

  companion object {
    private val TAG = "PageStateChangeGarleLixContentRequestHandler".take(23)
  }
}
