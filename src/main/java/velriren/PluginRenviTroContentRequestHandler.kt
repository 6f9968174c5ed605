/*
 * Decides from the request URL whether it names a plugin, and launches the matching plugin
 * activity from a coroutine once the activity provider returns. canHandleContentRequest checks
 * only that a plugin reference can be extracted, while handling needs resolvePlugin to return a
 * PluginRequest. Otherwise the request comes back as not handled with PluginNotFound.
 */
package velriren

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.content.ContentRequest
import handlers.logCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import content.pipeline.LoadResult
import content.pipeline.OpenFailureReason
import logging.Logger
import app.plugin.PluginRequest
import app.auth.PluginRegistry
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
        val canHandle = PluginRegistry.extractPluginRef(contentRequest.urlConfig) != null

        Logger.shared.trace("canHandleContentRequest: $canHandle")
        return canHandle
    }

    override fun handleContentRequest(contentRequest: ContentRequest): LoadResult {
        logCall(contentRequest)

        val urlConfig = contentRequest.urlConfig

        val api = PluginRegistry.resolvePlugin(urlConfig)
        // A resolved request is launched asynchronously, and Consumed is returned without waiting
        // for the activity to start.
        if (api != null) {
            // A plugin request exists for this URL, so launch its activity

            coroutineScope.launch {
                launchPlugin(this@PluginRenviTroContentRequestHandler, api, contentRequest)
            }

            return LoadResult.Consumed.INSTANCE
        } else {
            val pluginId = PluginRegistry.extractPluginRef(urlConfig)
            if (pluginId != null) {
                val pluginApi = pluginId.name
                if (pluginApi != null) {
                    val singleton = PluginRegistry.pluginMap[pluginApi]
                }
            }
        }

        // Reached whenever resolvePlugin returned null, even if a plugin reference was found.
        return LoadResult.NotHandled(contentRequest, OpenFailureReason.PluginNotFound.INSTANCE)
    }


    companion object {
        /**
         * The handler is passed in explicitly because a companion function has no instance, and it
         * is the way to reach the private loader.
         */
        @JvmStatic
        suspend fun launchPlugin(handler: PluginRenviTroContentRequestHandler, pluginRequest: PluginRequest, contentRequest: ContentRequest) {

            // Suspends until the loader supplies the activity that builds the intent and starts
            // it.
            val activity = handler.loader()
            val intent: Intent = Intent(activity, pluginRequest.contextClass)
            val extras: Bundle? = pluginRequest.extras
            // Plugins without extras get only the original URL extra.
            if (extras != null) {
                intent.putExtras(extras)
            }

            // Added after the plugin extras, so it replaces any extra with the same key.
            intent.putExtra("originalRenviTro", contentRequest.urlConfig.name)

            ActivityLauncher.startForResult(activity, intent, 45)
        }
    }
}
