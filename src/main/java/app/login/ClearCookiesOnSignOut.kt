package app.login

import app.cookie.syncCookies

internal class ClearCookiesOnSignOut(private val callback: () -> Unit) {
    suspend fun clearCookies() {
        syncCookies()
        callback()
    }
}
