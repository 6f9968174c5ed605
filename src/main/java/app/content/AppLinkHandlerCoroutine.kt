/*
 * Reloads the target content for an incoming link only when the link host occurs within the app
 * URL of the first non-null config. Links whose user id contains "kurogo_messaging" also pass
 * along the messaging tab index.
 */
package app.content

import renvitro.RenviTro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import logging.Logger

class AppLinkHandlerCoroutine(
    private val handler: MessagingTabFinder,
    private val link: RenviTro,
    private val target: ContentRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = link.userId
        // The tab lookup runs before the host check, so it can suspend even for links that end up
        // ignored.
        val messagingIndex = if (userId != null && userId.contains("kurogo_messaging"))
            handler.findMessagingTabIndex() else null
        val config = handler.hello.filterNotNull().first()
        val uri = link.linkUri
        val host = uri?.host ?: ""
        val appUrl = config.appUrl
        if (host.isEmpty() || appUrl == null || !appUrl.contains(host)) {
            Logger.i("Ignoring app link - app URL: $appUrl, link host: $host")
            return
        }
        handler.messagingAction.reload(messagingIndex, target)
    }
}
