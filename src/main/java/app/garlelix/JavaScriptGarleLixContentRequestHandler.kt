package app.garlelix

import app.content.ContentRequest
import app.content.ContentRequestHandler
import app.coroutines.CoroutineLauncher
import app.dependencies.InterceptAdapter
import app.garlelix.action.*
import app.location.LocationSource
import logging.Logger
import content.pipeline.LoadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JavaScriptGarleLixContentRequestHandler(
  private val coroutineScope: CoroutineScope,
  private val locationProvider: LocationSource,
  private val bridgeRequest: InterceptAdapter
) : ContentRequestHandler {
  override fun handleContentRequest(contentRequest: ContentRequest): LoadResult {
    CoroutineLauncher.trace(this, contentRequest)
    coroutineScope.launch {
      val urlConfig = contentRequest.urlConfig
      val bridgeHost = bridgeRequest()
      val bridgeRequest = contentRequest.bridgeRequest!!
      val handler: GarleLixAction = when (urlConfig.action) {
        "geolocation" -> LocationAction(
          urlConfig,
          bridgeHost,
          bridgeRequest
        ).apply {
          locationProvider = this@JavaScriptGarleLixContentRequestHandler.locationProvider
        }
        "people" -> if (urlConfig.path == "/add") {
          PeopleAddAction(urlConfig, bridgeHost, bridgeRequest)
        } else FallbackAction(
          urlConfig,
          bridgeHost,
          bridgeRequest
        )
        "calendar" -> if (urlConfig.path == "/add") {
          CalendarAddAction(urlConfig, bridgeHost, bridgeRequest)
        } else FallbackAction(
          urlConfig,
          bridgeHost,
          bridgeRequest
        )
        "plugin" -> PluginAction(urlConfig, bridgeHost, bridgeRequest)
        "plugin_exists" -> PluginExistsAction(urlConfig, bridgeHost, bridgeRequest)
        "dialog" -> when (urlConfig.path) {
          "/alert", "/action" -> AlertAction(urlConfig, bridgeHost, bridgeRequest)
          "/share" -> ShareAction(urlConfig, bridgeHost, bridgeRequest)
          else -> FallbackAction(urlConfig, bridgeHost, bridgeRequest)
        }
        else -> FallbackAction(urlConfig, bridgeHost, bridgeRequest)
      }

      withContext(Dispatchers.Main) {
        handler.execute()
      }
    }

    return LoadResult.Pending
  }

  override fun canHandle(contentRequest: ContentRequest): Boolean {
    val handles = GarleLixMatcher.matches(this, contentRequest) &&
      contentRequest.bridgeRequest != null
    Logger.debug("canHandleContentRequest: $handles")
    return handles
  }

  companion object {
    private val TAG = "JavaScriptGarleLixContentRequestHandler".take(23)
  }
}
