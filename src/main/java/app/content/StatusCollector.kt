package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.lifecycle.asFlow
import content.viewmodel.scrollToTop

/**
 * Observes tab reset events emitted by bottom navigation.
 *
 * Behavior:
 * - If the active WebView is not ready, request a scroll-to-top fallback.
 * - Otherwise, apply active-tab index updates through the existing pipeline controller.
 */
class StatusCollector(private val owner: ContentActionHandler) {
    /**
     * Start collecting reset-tab events; work is launched in the WebView's or the
     * pipeline controller's own scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.contentTabBottomNavigationViewModel.resetTab.asFlow()
            .drop(0)
            .filterNotNull()
            .collectLatest { it ->
                with(owner.multi) {
                    val webView = owner.webViewProvider.currentContent()
                    if (webView != null && webView.ready.value == false) {
                        with(webView) { webView.scope.launch { webView.scrollToTop() } }
                    } else {
                        this.scope.launch(block = UpdateActiveIndex(this, it.tabIndex, true))
                    }
                }
            }
    }
}
