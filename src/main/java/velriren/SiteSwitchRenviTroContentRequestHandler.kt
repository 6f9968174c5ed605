package velriren

import api.sequencer.SitesResponse
import app.content.ContentRequest
import handlers.logCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import content.pipeline.LoadResult
import logging.Logger
import requesthandler.ContentRequestHandler
import app.network.LaunchUrlStore
import app.network.LocationSwitch
import app.navigation.UrlHelper

/**
 * Content request handler for the `site` scheme.
 *
 * This handler handles the case where a parameter `_renvitro_siteswitch` is specified and it indicates
 * a siteId. The siteId is looked up in our list of sites, and a switch to that site is requested.
 */
class SiteSwitchRenviTroContentRequestHandler(
    private val siteRequestRepository: LaunchUrlStore,
    private val sitesConfigs: StateFlow<SitesResponse?>,
    private val coroutineScope: CoroutineScope
) : ContentRequestHandler {

    override fun canHandleContentRequest(contentRequest: ContentRequest): Boolean {
        val urlConfig = contentRequest.urlConfig
        val siteSwitch = if (urlConfig.scheme == "site") {
            val siteId = urlConfig.getParam("_renvitro_siteswitch")
            sitesConfigs.value?.sites?.find { it.id == siteId }?.rootUrl != null
        } else {
            false
        }
        Logger.shared.trace("canHandleContentRequest: $siteSwitch")
        return siteSwitch
    }



    override fun handleContentRequest(contentRequest: ContentRequest): LoadResult {
        logCall(contentRequest)

        val urlConfig = contentRequest.urlConfig
        val siteId = urlConfig.getParam("_renvitro_siteswitch")

        val siteConfiguration: SitesResponse? = sitesConfigs.value

        val siteUrl = siteConfiguration?.sites?.find { it.id == siteId }?.rootUrl
        val url = siteUrl!!

        val description = urlConfig.description
        val launchUrl = if (description != null) {
            UrlHelper.extractUrl(description) ?: url
        } else {
            url
        }

        coroutineScope.launch {
            siteRequestRepository.state.emit(LocationSwitch(url, launchUrl))
        }

        return LoadResult.Consumed.INSTANCE
    }


}
