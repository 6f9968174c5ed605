/*
 * Given a page URL holder, sets the sequencer's loading state to true, then fetches the hello
 * status for the holder's URL with no query parameters and emits it into the producer scope.
 */
package api.sequencer

import app.network.PageUrlHolder
import kotlinx.coroutines.channels.ProducerScope

class HelloStatusCoroutine(private val collector: ProducerScope<TypeReference<AppConfig?>>,
    private val sequencer: ApiSequencer) : suspend (PageUrlHolder) -> Unit {

    override suspend fun invoke(holder: PageUrlHolder) {
        val loadingState = sequencer.loadingState
        loadingState.value = true
        val url = holder.getUrl()
        val params = emptyMap<String, List<String>>()
        HelloRequestStatus.fetchAndEmit(collector, sequencer, url, params)
    }
}
