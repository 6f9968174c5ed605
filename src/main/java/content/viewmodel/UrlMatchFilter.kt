package content.viewmodel

import app.network.UpdatedContentMessageRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only requests whose base URL is the configured one or the current page's URL.
 */
internal class UrlMatchFilter(
    private val downstream: FlowCollector<UpdatedContentMessageRequest>,
    private val webViewModel: WebViewViewModel
) : FlowCollector<UpdatedContentMessageRequest> {
    override suspend fun emit(value: UpdatedContentMessageRequest) {
        val expectedUrl = webViewModel.config.requestUrl
        val actualUrl = webViewModel.currentPage.value?.url
        if (listOf(expectedUrl, actualUrl).contains(value.baseUrl)) {
            downstream.emit(value)
        }
    }
}
