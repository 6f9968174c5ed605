/*
 * Emits the switch request given at construction into the outer object's locationSwitchRequests
 * and suspends for as long as that emit does.
 */
package app.dependencies

import kotlinx.coroutines.CoroutineScope

class LocationSwitchDialogSuspend(
    private val outer: EntryPointDependenciesImpl,
    private val switchRequest: Any
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        outer.locationSwitchRequests.emit(switchRequest)
    }
}
