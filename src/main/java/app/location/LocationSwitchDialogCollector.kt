/*
 * Watches locate-site responses and shows a switch dialog for each one whose promptData contains a
 * "message" key. MessageFilterFlow wraps an ApiFlowSource and forwards only those responses
 * through MessageFilterCollector. invoke collects the filtered flow and builds each dialog on the
 * main dispatcher.
 */
package app.location

import api.sequencer.LocateSiteApiResponse
import app.content.ApiFlowSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class LocationSwitchDialogCollector(private val locateSiteFlow: Flow<LocateSiteApiResponse>,
	private val handler: LocateSiteController) {

	suspend operator fun invoke() {
		// With collectLatest, handling of a response is cancelled when a newer one arrives before
		// it finishes.
		MessageFilterFlow(ApiFlowSource(locateSiteFlow, 2), handler).collectLatest {
			withContext(Dispatchers.Main) {
				SwitchDialogShower(handler, it).invoke()
			}
		}
	}

	class MessageFilterFlow(
		private val flow: ApiFlowSource,
		private val handler: LocateSiteController) : Flow<LocateSiteApiResponse> {

		override suspend fun collect(collector: FlowCollector<LocateSiteApiResponse>) {
			flow.collect(MessageFilterCollector(collector, handler))
		}

		// Passes on only the responses that carry a message to show.
		class MessageFilterCollector(private val collector: FlowCollector<LocateSiteApiResponse>,
			handler: LocateSiteController): FlowCollector<LocateSiteApiResponse> {

			override suspend fun emit(value: LocateSiteApiResponse) {
				if ((value.promptData as Map<*, *>).containsKey("message")) collector.emit(value)
			}
		}
	}
}
