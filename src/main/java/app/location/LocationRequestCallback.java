/*
 * Turns an IndexedCallback outcome into a CompletableDeferred. Either outcome first clears the
 * owner's location client, then completes the deferred with true for success or false for failure.
 */
package app.location;

import app.navigation.IndexedCallback;

import kotlinx.coroutines.CompletableDeferred;

public final class LocationRequestCallback implements IndexedCallback.Callback {
    public final ForegroundPermissionLocationProvider owner;
    public final CompletableDeferred result;

    public LocationRequestCallback(ForegroundPermissionLocationProvider owner, CompletableDeferred result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onSuccess() {
        this.owner.setLocationClient(null);
        // If the deferred is already complete, this call is ignored and the earlier value stays.
        this.result.complete(Boolean.TRUE);
    }

    @Override
    public final void onFailure() {
        this.owner.setLocationClient(null);
        this.result.complete(Boolean.FALSE);
    }
}
