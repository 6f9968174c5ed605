/*
 * Shows a leave prompt for content update requests aimed at the current site. The request flow is
 * collected through a URL filter, so only requests whose base URL matches the configured URL or
 * the current page URL reach the collector. The collector builds a message whose action opens that
 * base URL and hands it to the transient message helper.
 */
package content.viewmodel

import app.message.TransientMessageHelper
import app.R
import app.network.UpdatedContentMessageRequest
import kotlinx.coroutines.flow.FlowCollector

internal class DialogEventCollectJob(private val webViewModel: WebViewViewModel) {
    suspend fun run() {
        webViewModel.updatedContentMessageRequests.collect(UrlMatchFilter(DialogEventCollector(webViewModel), webViewModel))
    }

    private class DialogEventCollector(
        private val webViewModel: WebViewViewModel
    ) : FlowCollector<UpdatedContentMessageRequest> {
        override suspend fun emit(value: UpdatedContentMessageRequest) {
            showDialogAndAwait(value)
        }

        private suspend fun showDialogAndAwait(value: UpdatedContentMessageRequest) {
            val resources = webViewModel.resourceProvider
            val action = TransientMessageHelper.Action(resources.getString(R.string.action_leave)) {
                webViewModel.openPage(value.baseUrl)
            }
            val request = TransientMessageHelper.Message(
                message = resources.getString(R.string.leave_game),
                priority = TransientMessageHelper.DefaultPriority,
                action = action
            )
            // The handle returned by show replaces whatever handle the view model held before.
            webViewModel.transientMessage = webViewModel.transientMessageHelper.show(request)
        }
    }
}
