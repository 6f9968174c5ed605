package app.dependencies

import app.content.ContentRequest
import app.network.HttpRequestParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import renvitro.RenviTro

/**
 * Each app link as the content request that opens it (a GET of the link's URL); a link without a
 * URL gives none.
 */
class AppLinkMapFlow(
    private val links: Flow<RenviTro>,
) : Flow<ContentRequest> {

    override suspend fun collect(collector: FlowCollector<ContentRequest>) {
        links.collect { link ->
            val address = link.url?.toString()
            if (address != null) {
                collector.emit(ContentRequest(link, HttpRequestParams(address, "GET", null, false, null)))
            }
        }
    }
}
