/*
 * Handles requests whose scheme is app. It decodes a URL taken from the request's description and
 * emits it as an AppSwitch into the launch URL store's state on the given scope. The request is
 * reported consumed without waiting for the emission.
 */
package velriren

import app.content.ContentRequest
import handlers.logCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import content.pipeline.LoadResult
import logging.Logger
import requesthandler.ContentRequestHandler
import app.network.AppSwitch
import app.network.LaunchUrlStore
import app.navigation.UrlCodec
import app.navigation.UrlHelper

/**
 * Content request handler for the `app://` scheme. Requests an app switch.
 */
class AppSwitchRenviTroContentRequestHandler(
    private val siteRequestRepository: LaunchUrlStore,
    private val coroutineScope: CoroutineScope
) : ContentRequestHandler {
    override fun canHandleContentRequest(contentRequest: ContentRequest): Boolean {
        // The match is on the scheme alone, with no check of parameters or description.
        val canHandle = contentRequest.urlConfig.scheme == "app"

        Logger.shared.trace("canHandleContentRequest: $canHandle")
        return canHandle
    }

    override fun handleContentRequest(contentRequest: ContentRequest): LoadResult {
        logCall(contentRequest)

        val urlConfig = contentRequest.urlConfig
        // When the description is null, nothing is emitted, yet the request is still reported
        // consumed.
        urlConfig.description?.let { description ->
            val appSwitchLink = UrlCodec.decode(UrlHelper.extractUrl(description))

            coroutineScope.launch {
                // The same decoded link is passed as both AppSwitch arguments.
                siteRequestRepository.state.emit(AppSwitch(appSwitchLink!!, appSwitchLink))
            }
        }

        return LoadResult.Consumed.INSTANCE
    }


}
