/*
 * Runs the settings round trip, then clears the requester's pending request so a later call builds
 * a new dialog, and releases waiting callers.
 */
package app.activity

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class LocationSettingsWaiter(
    val helper: EnableLocationServiceRequester,
    val request: CompletableDeferred<Unit>
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        helper.requestEnableLocationServiceInSettings()
        helper.pendingRequest = null
        request.complete(Unit)
    }

}
