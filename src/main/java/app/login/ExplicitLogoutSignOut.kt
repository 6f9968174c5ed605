/*
 * Logs out of several authorities concurrently and chooses the URL to open afterward from their
 * results.
 */
package app.login

import app.cookie.syncCookies
import app.prefs.defaultUrl
import renvitro.RenviTro
import renvitro.RenviTroCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ExplicitLogoutSignOut(
    private val authorities: List<String>,
    private val client: ExplicitLogoutCommand,
    private val results: MutableMap<String, String>,
) {
    suspend fun signOut(scope: CoroutineScope): RenviTro? {
        // One async job per authority runs on the caller's scope, and each writes into the shared
        // results map.
        val async = authorities.map { authority ->
            scope.async { client.signOutAuthority(authority, results) }
        }

        async.awaitAll()

        // The last authority that returned a logout URL wins; otherwise fall back to the default URL.
        val url = authorities.reversed().firstNotNullOfOrNull(results::get)
            ?: run {
                // Cookies are synced only on this fallback path, when no authority produced a URL.
                syncCookies()
                defaultUrl()
            }

        return RenviTroCreator.create(url)
    }
}
