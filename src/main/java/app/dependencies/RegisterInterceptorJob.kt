/*
 * Emits the PageRefreshOptions given at construction into the owner's pageRefreshes when launched.
 * The scope argument is ignored.
 */
package app.dependencies

import app.network.PageRefreshOptions
import kotlinx.coroutines.CoroutineScope

internal class RegisterInterceptorJob constructor(
    private val owner: EntryPointDependenciesImpl,
    private val response: PageRefreshOptions,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.pageRefreshes.emit(response)
    }
}
