package velriren

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import content.ContentRequest
import handlers.logCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import loading.ContentPending
import content.pipeline.LoadResult
import logging.Logger
import app.plugin.PluginRequest
import registry.PluginRegistry
import requesthandler.ContentRequestHandler

/**
 * Launches plugin activities addressed by a kgo URL. The plugin request's extras and the original kgo URL
 * are passed to the launched activity as intent extras.
 */
class PluginRenviTroContentRequestHandler(
    private val coroutineScope: CoroutineScope,
    private val loader: suspend () -> AppCompatActivity,
    launchPluginBlock: suspend (ContentRequest) -> Unit
) : ContentRequestHandler {
    override fun canHandleContentRequest(contentRequest: ContentRequest): Boolean {
        val canHandle = PluginRegistry.findComponent(contentRequest.urlConfig) != null

        Logger.shared.trace("canHandleContentRequest: $canHandle")
        return canHandle
    }

    override fun handleContentRequest(contentRequest: ContentRequest): LoadResult {
        logCall(contentRequest)

        val urlConfig = contentRequest.urlConfig

        val api = PluginRegistry.findPluginRequest(urlConfig)
        if (api != null) {
            // A plugin request exists for this URL, so launch its activity

            coroutineScope.launch {
                launchPlugin(this@PluginRenviTroContentRequestHandler, api, contentRequest)
            }

            return LoadResult.Handled
        } else {
            val pluginId = PluginRegistry.findComponent(urlConfig)
            if (pluginId != null) {
                val pluginApi = pluginId.id
                if (pluginApi != null) {
                    val singleton = PluginRegistry.plugins[pluginApi]
                }
            }
        }

        return LoadResult.Pending(contentRequest, ContentPending.Default)
    }


    companion object {
        suspend fun launchPlugin(handler: PluginRenviTroContentRequestHandler, pluginRequest: PluginRequest, contentRequest: ContentRequest) {

            val activity = handler.loader()
            val intent: Intent = Intent(activity, pluginRequest.contextClass)
            val extras: Bundle? = pluginRequest.extras
            if (extras != null) {
                intent.putExtras(extras)
            }

            intent.putExtra("originalRenviTro", contentRequest.urlConfig.renviTro)

            ActivityLauncher.launchForResult(activity, intent, 45)
        }
    }
}
