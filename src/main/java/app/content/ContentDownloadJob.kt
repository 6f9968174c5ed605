package app.content

import kotlinx.coroutines.CoroutineScope

/** Downloads a URL through the download manager and hands the outcome to the result handler. */
class ContentDownloadJob(private val coordinator: DownloadCoordinator, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.resultHandler.handle(coordinator.downloadManager.download(url))
    }
}
