package content.viewmodel

import accessibility.PageState.PageStateStatus
import app.content.web.ContentWebViewClient
import app.content.web.ContentWebViewClient.PageFinishedEvent
import databinding.WebViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class WebViewBindCoroutine(
    private val owner: WebViewViewModel,
    private val scope: CoroutineScope,
    private val binding: WebViewBinding,
) : suspend (ContentWebViewClient) -> Unit {

    override suspend operator fun invoke(client: ContentWebViewClient) {
        // The last page event from this web view, kept so that a script sent after the page has loaded runs at once
        val pageFinished = client.pageEventsFlow
            .filterIsInstance<PageFinishedEvent>()
            .filter { it.webView == binding.webView }
            .stateIn(scope, SharingStarted.Eagerly, null)
        owner
            .sharedUpdates
            .mapNotNull { it.take() }
            .launchCollect(scope) { script ->
                // Wait for a page event from this web view before running the script
                pageFinished.filterNotNull().first()
                binding.webView.evaluateJavascript(script, null)
            }

        client.requestEventsFlow
            .filterIsInstance<PageFinishedEvent>()
            .filter { it.webView == binding.webView }
            .launchCollect(scope) {
                owner.settingsStore?.let { settingsStore ->
                    settingsStore.combinedState.update {
                        it.copy(
                            webContentState = PageStateStatus.Rendered,
                        )
                    }
                }
            }
    }
}

/** Collects this flow in a new coroutine of [scope], running [action] for every value in turn. */
private fun <T> Flow<T>.launchCollect(scope: CoroutineScope, action: suspend (T) -> Unit) {
    scope.launch { collect { action(it) } }
}
