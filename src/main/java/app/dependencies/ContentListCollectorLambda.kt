/*
 * Runs one sign-out pass over the given list with a fresh ExplicitLogoutCommand and an empty
 * handledUrls map. coroutineScope makes invoke wait until every coroutine started by signOut has
 * finished.
 */
package app.dependencies

import app.login.ExplicitLogoutSignOut
import app.login.ExplicitLogoutCommand
import kotlinx.coroutines.coroutineScope

class ContentListCollectorLambda(private val outer: EntryPointDependenciesImpl) : suspend (List<String>) -> Unit {
    override suspend operator fun invoke(list: List<String>) {
        val apiClient = ExplicitLogoutCommand()
        val handledUrls = mutableMapOf<String, String>()
        coroutineScope { ExplicitLogoutSignOut(list, apiClient, handledUrls).signOut(this) }
    }
}
