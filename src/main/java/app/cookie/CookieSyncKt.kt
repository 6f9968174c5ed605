package app.cookie

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Keeps only the base origin's stored cookies and drops the session cookies (CookieSync.syncCookies). */
suspend fun syncCookies() {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> CookieSync.syncCookies(continuation) }
}
