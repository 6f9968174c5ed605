/*
 * Routes browser control events to the current page's controller. Collecting the control model's
 * events, it looks the controller up again for each event as it arrives, so an event is dropped
 * while no page or controller exists. Refresh hands the current page URL to the handler and is
 * skipped when that URL is null; the other events call navigation methods on the controller.
 */
package content.viewmodel

import content.viewmodel.BrowserControlHandler
import app.content.web.WebPageController
import kotlinx.coroutines.flow.FlowCollector

internal class InternalBrowserInitJob(
    private val controlModel: InternalBrowserControlViewModel,
    private val webViewModel: WebViewViewModel,
    private val callback: BrowserControlHandler
) {
    suspend fun run() {
        // Suspends for as long as the event flow stays active.
        controlModel.events.collect(BrowserEventCollector(webViewModel, callback))
    }

    private class BrowserEventCollector(
        private val webViewModel: WebViewViewModel,
        private val callback: BrowserControlHandler
    ) : FlowCollector<InternalBrowserControlEvent> {
        override suspend fun emit(value: InternalBrowserControlEvent) {
            // Nothing to act on while no page controller is available
            val controller: WebPageController = webViewModel.currentPage.value?.webViewNavigation ?: return
            when (value) {
                InternalBrowserControlEvent.Reset -> controller.goBack()
                InternalBrowserControlEvent.Stop -> controller.goForward()
                InternalBrowserControlEvent.Refresh -> {
                    webViewModel.currentPage.value?.url?.let { callback.onNavigate(it) }
                }
                InternalBrowserControlEvent.Release -> controller.reload()
            }
        }
    }
}
