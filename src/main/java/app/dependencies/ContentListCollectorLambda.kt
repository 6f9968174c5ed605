package app.dependencies

import app.login.ExplicitLogoutSignOut
import app.login.LogoutApiClient
import kotlinx.coroutines.coroutineScope

class ContentListCollectorLambda(private val outer: EntryPointDependenciesImpl) : suspend (List<Any>) -> Unit {
    override suspend operator fun invoke(list: List<Any>) {
        val apiClient = LogoutApiClient()
        val handledUrls = mutableMapOf<String, Set<String>>()
        coroutineScope(ExplicitLogoutSignOut(list, apiClient, handledUrls))
    }
}
