package api.sequencer

import app.network.PageUrlHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Collects the changes that call for hello again (a new deploy hash): each one loads hello for the site in use and
 * sends its load states to [scope].
 */
class HelloResponseCollector<T>(
    private val scope: ProducerScope<TypeReference<AppConfig?>>,
    private val sequencer: ApiSequencer,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        loadAndEmit()
    }

    suspend fun loadAndEmit() {
        val site = sequencer.siteRepository.stateFlow.first() as PageUrlHolder
        HelloRequestStatus.fetchAndEmit(scope, sequencer, site.url, emptyMap())
    }
}
