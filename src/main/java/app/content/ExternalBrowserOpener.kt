/*
 * Opens the URL with an ACTION_VIEW intent, started from the context that the host's loginProvider
 * returns.
 */
package app.content

import android.content.Intent
import velriren.ExternalBrowserRenviTroContentRequestHandler

class ExternalBrowserOpener(
    private val host: ExternalBrowserRenviTroContentRequestHandler,
    private val url: String
) {
    suspend operator fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = android.net.Uri.parse(url)
        host.loginProvider().startActivity(intent)
    }
}
