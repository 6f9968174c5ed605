package app.location;

import app.navigation.IndexedCallback;

import kotlinx.coroutines.CompletableDeferred;

public final class LocationRequestCallback implements IndexedCallback.Callback {
    public final LocationServiceRequester owner;
    public final CompletableDeferred result;

    public LocationRequestCallback(LocationServiceRequester owner, CompletableDeferred result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onSuccess() {
        this.owner.pendingCallback = null;
        this.result.complete(Boolean.FALSE);
    }

    @Override
    public final void onFailure() {
        this.owner.pendingCallback = null;
        this.result.complete(Boolean.TRUE);
    }
}
