/*
 * Takes a page request and calls HelloRequestStatus.fetchAndEmit with the request URL as the cache
 * key, the stored headers, the sequencer and the producer channel.
 */
package api.sequencer

import kotlinx.coroutines.channels.ProducerScope
import app.network.PageUrlHolder

class HelloRequestCoroutine(
    private val channel: ProducerScope<TypeReference<AppConfig?>>,
    private val headers: Map<String, List<String>>,
    private val apiSequencer: ApiSequencer
) : suspend (PageUrlHolder) -> Unit {
    override suspend operator fun invoke(request: PageUrlHolder) {
        val cacheKey = request.url
        HelloRequestStatus.fetchAndEmit(channel, apiSequencer, cacheKey, headers)
    }
}
