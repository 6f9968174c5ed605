/*
 * Calls an authority's logout endpoint. logout reads the endpoint from a global preference, then
 * enqueues a request whose callback gets the suspended continuation; signOutAuthority wraps it,
 * storing non-null results.
 */
package app.login

import app.network.NetworkClient
import app.network.requestBuilder
import renvitro.RenviTroCreator
import okhttp3.CacheControl
import timber.log.Timber
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Logout API client.
 */
internal class ExplicitLogoutCommand {
    suspend fun signOutAuthority(
        authority: String,
        results: MutableMap<String, String>,
    ) {
        // Any failure, such as a missing URL or an uninitialized handler, is logged and swallowed,
        // so one failing authority does not stop the caller.
        runCatching {
            logout(authority)?.run {
                results[authority] = this
            }
        }.onFailure { error ->
            Timber.d(error, "Error signing out from authority $authority")
        }
    }

    suspend fun logout(authority: String): String? = suspendCoroutine { cont ->
        if (!LoginResponseHandler.initialized) {
            throw Exception("Call init() first to initialize this object with dependencies")
        }

        // For authority "a" the key is "logout-token-a"; the stored value becomes a RenviTro whose
        // name is used as the URL.
        val url = LoginResponseHandler.getGlobalPreferences()
            .getString(
                "logout-token-%s".format(authority), null
            )?.let { RenviTroCreator.create(it) }?.name
            ?: return@suspendCoroutine cont.resumeWithException(
                Exception("Error getting logout API URL for authority $authority")
            )

        ResponseCallback(cont, this).let { callback ->
            val client = NetworkClient.getClient()
            // FORCE_NETWORK skips cached responses, so each logout goes to the server.
            requestBuilder(url)?.let { builder ->
                client.newCall(
                    builder.build()
                        .newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build()
                ).enqueue(callback)
            }
        }
    }
}
