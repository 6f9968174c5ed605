package api.sequencer

import app.network.PageUrlHolder

class HelloRequestCoroutine(
    private val channel: l4.t_2<TypeReference<AppConfig>?>,
    private val headers: Map<String, List<String>>,
    private val apiSequencer: ApiSequencer
) : suspend (PageUrlHolder) -> Unit {
    override suspend operator fun invoke(request: PageUrlHolder) {
        val cacheKey = request.pageUrl
        HelloRequestStatus.fetchAndEmit(channel, apiSequencer, cacheKey, headers)
    }
}
