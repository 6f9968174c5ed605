/*
 * Signals a data clear by emitting Unit on the owner's clearDataEvents when launched; the scope
 * argument goes unused.
 */
package app.dependencies

import kotlinx.coroutines.CoroutineScope

internal class ClearApplicationDataJob constructor(
    private val owner: EntryPointDependenciesImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.clearDataEvents.emit(Unit)
    }
}
