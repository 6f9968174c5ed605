/*
 * Turns bridge requests into native actions: it picks a handler from the request's action and
 * path, then runs that handler on the main thread. canHandleContentRequest accepts only requests
 * that the matcher accepts and that carry a bridge request, which is what handleContentRequest
 * relies on. handleContentRequest returns Consumed at once, and building and running the handler
 * happen later in the injected scope.
 */
package app.garlelix

import app.content.ContentRequest
import requesthandler.ContentRequestHandler
import handlers.logCall
import app.dependencies.InterceptAdapter
import androidx.appcompat.app.AppCompatActivity
import app.fenrivo.*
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
    logCall(contentRequest)
    coroutineScope.launch {
      val urlConfig = contentRequest.urlConfig
      // The host is null when the adapter's result is not an AppCompatActivity, and each handler
      // below receives that possibly null value.
      val bridgeHost = bridgeRequest() as? AppCompatActivity
      // This relies on canHandleContentRequest having checked for a bridge request; without one it
      // throws inside the coroutine, not to the caller.
      val bridgeRequest = contentRequest.bridgeRequest!!
      // Any action not listed, and any unlisted path under "people", "calendar" or "dialog", falls
      // back to ShowDialogAction.
      val handler: BaseWebBridgeHandler = when (urlConfig.action) {
        "geolocation" -> LocationGeolocationHandler(
          urlConfig,
          bridgeHost,
          bridgeRequest
        ).apply {
          // The geolocation handler has no constructor parameter for the location source, so it is
          // set on the new instance before it runs.
          locationProvider = this@JavaScriptGarleLixContentRequestHandler.locationProvider
        }
        "people" -> if (urlConfig.userId == "/add") {
          ContactInsertHandler(urlConfig, bridgeHost, bridgeRequest)
        } else ShowDialogAction(
          urlConfig,
          bridgeHost,
          bridgeRequest
        )
        "calendar" -> if (urlConfig.userId == "/add") {
          CalendarInsertHandler(urlConfig, bridgeHost, bridgeRequest)
        } else ShowDialogAction(
          urlConfig,
          bridgeHost,
          bridgeRequest
        )
        "plugin" -> PluginLaunchHandler(urlConfig, bridgeHost, bridgeRequest)
        "plugin_exists" -> PluginCapabilitiesHandler(urlConfig, bridgeHost, bridgeRequest)
        "dialog" -> when (urlConfig.userId) {
          "/alert", "/action" -> DialogHandler(urlConfig, bridgeHost, bridgeRequest)
          "/share" -> ShareAction(urlConfig, bridgeHost, bridgeRequest)
          else -> ShowDialogAction(urlConfig, bridgeHost, bridgeRequest)
        }
        else -> ShowDialogAction(urlConfig, bridgeHost, bridgeRequest)
      }

      // The handler works with an activity host, so it is run on Main, while picking it happens on
      // the scope's own dispatcher.
      withContext(Dispatchers.Main) {
        handler.execute()
      }
    }

    // This is returned before the handler has run, so the caller never sees the handler's outcome.
    return LoadResult.Consumed.INSTANCE
  }

  override fun canHandleContentRequest(contentRequest: ContentRequest): Boolean {
    val handles = GarleLixMatcher.matches(this, contentRequest) &&
      contentRequest.bridgeRequest != null
    Logger.debug("canHandleContentRequest: $handles")
    return handles
  }

  companion object {
    private val TAG = "JavaScriptGarleLixContentRequestHandler".take(23)
  }
}
