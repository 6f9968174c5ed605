/*
 * Looks up the authorities related to one authority and runs an explicit logout for them inside a
 * child coroutine scope.
 */
package app.login

import app.auth.relatedAuthorities
import kotlinx.coroutines.coroutineScope

internal class SignOutAction(
    private val authority: String,
) {
    /**
     * Explicit logout of the authorities related to [authority].
     */
    suspend fun signOut() {
        val authorities = relatedAuthorities(authority)
        val client = ExplicitLogoutCommand()
        val resultSet = linkedMapOf<String, String>()

        // coroutineScope returns only after every per-authority logout job finishes.
        coroutineScope(
            block = ExplicitLogoutSignOut(
                authorities = authorities,
                client = client,
                results = resultSet,
            )::signOut,
        )
    }
}
