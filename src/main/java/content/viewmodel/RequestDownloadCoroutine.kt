package content.viewmodel

/**
 * Hands the given url to the download handler.
 */
internal suspend fun WebViewViewModel.requestDownload(pageUrl: String) {
    downloadManager.download(pageUrl)
}
