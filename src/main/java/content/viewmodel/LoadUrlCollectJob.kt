package content.viewmodel

import androidx.lifecycle.asFlow
import app.content.web.PageData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadUrlCollectJob(private val webViewModel: WebViewViewModel) {
    suspend fun run() {
        webViewModel.currentPage.asFlow().collect(LoadUrlCollector(webViewModel))
    }

    private class LoadUrlCollector(private val webViewModel: WebViewViewModel) : FlowCollector<PageData?> {
        override suspend fun emit(value: PageData?) {
            withContext(Dispatchers.Main) {
                loadWebView(value, webViewModel)
            }
        }
    }
}

/** Opens the URL of [page] in the web view of [webViewModel]. */
private fun loadWebView(page: PageData?, webViewModel: WebViewViewModel) {
    page?.url?.let { webViewModel.openPage(it) }
}
