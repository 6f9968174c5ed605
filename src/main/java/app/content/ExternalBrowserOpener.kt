package app.content

import android.content.Intent

class ExternalBrowserOpener(
    private val host: ExternalBrowserContentOpener,
    private val url: String
) {
    suspend operator fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = android.net.Uri.parse(url)
        host.interceptAdapter().startActivity(intent)
    }
}
