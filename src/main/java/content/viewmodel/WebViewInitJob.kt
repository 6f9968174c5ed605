/*
 * Starts two independent watchers on the web view model in the given scope. One forwards merged
 * page update strings to the URL handler while the predicate accepts the fixed content request.
 * The other copies navigation and loading flags from each published page controller into the
 * browser control model. run returns as soon as both are launched, and each collection lasts until
 * the scope is cancelled.
 */
package content.viewmodel

import androidx.lifecycle.asFlow
import app.content.web.WebPageController
import app.content.ContentRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull

internal class WebViewInitJob(
    private val scope: CoroutineScope,
    private val webViewModel: WebViewViewModel,
    private val urlPredicate: (ContentRequest) -> Boolean,
    private val request: ContentRequest,
    private val urlHandler: suspend (String) -> Unit,
    private val controlModel: InternalBrowserControlViewModel
) {
    fun run() {
        // Separate launches keep one collector's suspension from blocking the other.
        scope.launch {
            UrlFilterCollectJob(webViewModel, urlPredicate, request, urlHandler).run()
        }
        scope.launch {
            ContentStateCollectJob(webViewModel, controlModel).run()
        }
    }
    private class UrlFilterCollectJob(private val webViewModel: WebViewViewModel,
private val urlPredicate: (ContentRequest) -> Boolean,
private val request: ContentRequest,
private val urlHandler: suspend (String) -> Unit) {
        suspend fun run() {
            webViewModel.mergedPageUpdates.asFlow().collect(FilteredStringCollector(urlPredicate, request, urlHandler))
        }

        private class FilteredStringCollector(
            private val urlPredicate: (ContentRequest) -> Boolean,
            private val request: ContentRequest,
            private val urlHandler: suspend (String) -> Unit
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // The predicate is tested on the stored request, not the string, so at any moment
                // every update passes or none does; it is re-evaluated for each emission.
                if (urlPredicate(request)) urlHandler(value)
            }
        }
    }
    private class ContentStateCollectJob(private val webViewModel: WebViewViewModel,
private val controlModel: InternalBrowserControlViewModel) {
        suspend fun run() {
            // Pages without a controller are dropped. Flags change only when the current page
            // re-emits, not when the same controller's state changes later.
            webViewModel.currentPage.asFlow().mapNotNull { it?.webViewNavigation }.collect(ContentStateCollector(controlModel))
        }

        private class ContentStateCollector(
            private val controlModel: InternalBrowserControlViewModel
        ) : FlowCollector<WebPageController> {
            override suspend fun emit(value: WebPageController) {
                controlModel.enabledState.value = value.canGoBack()
                controlModel.canGoBackState.value = value.canGoForward()
                controlModel.loadingState.value = value.isLoading()
            }
        }
    }
}
