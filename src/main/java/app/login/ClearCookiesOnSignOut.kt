/*
 * Syncs cookies and then runs the supplied callback, so the callback runs only after syncing.
 */
package app.login

import app.cookie.syncCookies
import kotlinx.coroutines.CoroutineScope

internal class ClearCookiesOnSignOut(private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    suspend fun clearCookies() {
        syncCookies()
        callback()
    }

    override suspend fun invoke(scope: CoroutineScope) = clearCookies()
}
