/*
 * Narrows page refresh updates to those tied to one page's request url.
 */
package content.viewmodel

import app.content.web.WebContentData
import app.network.PageRefreshOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * An update passes when either its base url or its calling url equals config.requestUrl, so an
 * update whose callingUrl matches passes even if its baseUrl differs.
 */
fun Flow<PageRefreshOptions>.filterMatchingUrl(config: WebContentData): Flow<PageRefreshOptions> =
    filter { value ->
        value.pageRefreshData.baseUrl == config.requestUrl || value.pageRefreshData.callingUrl == config.requestUrl
    }
