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

/** Ends the loading state of [webViewModel] once its page has loaded (page data is published when a page finishes). */
private fun loadWebView(page: PageData?, webViewModel: WebViewViewModel) {
    if (page != null) {
        webViewModel.loading.value = false
    }
}
