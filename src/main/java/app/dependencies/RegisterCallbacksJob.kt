/*
 * Emits the UpdatedContentMessageRequest given at construction into the owner's
 * updatedContentMessages when launched. The scope argument is not used.
 */
package app.dependencies

import app.network.UpdatedContentMessageRequest
import kotlinx.coroutines.CoroutineScope

internal class RegisterCallbacksJob constructor(
    private val owner: EntryPointDependenciesImpl,
    private val request: UpdatedContentMessageRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.updatedContentMessages.emit(request)
    }
}
