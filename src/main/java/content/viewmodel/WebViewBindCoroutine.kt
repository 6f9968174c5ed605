package content.viewmodel

import app.content.web.ContentWebViewClient
import content.viewbinding.WebViewBinding
import content.viewbinding.launchCollect
import content.viewbinding.launchCollectLoaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

internal class WebViewBindCoroutine(
    private val owner: WebViewViewModel,
    private val scope: CoroutineScope,
    private val binding: WebViewBinding,
) {

    suspend operator fun invoke(client: ContentWebViewClient) {
        owner
            .sharedUpdates
            .mapNotNull { it.value }
            .launchCollect(scope) { script ->
                // Wait for a page event from this web view before running the script
                client.pageEventsFlow
                    .filter { it.webView == binding.webView }
                    .first()
                binding.webView.evaluateJavascript(script, null)
            }

        client.requestEventsFlow
            .filter { it.webView == binding.webView }
            .launchCollectLoaded(scope) {
                owner.settingsStore?.let { settingsStore ->
                    settingsStore.stateFlow.update {
                        it.copy(
                            status = PageStateStatus.Loaded,
                        )
                    }
                }
            }
    }
}
