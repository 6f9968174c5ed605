package app.location;

import app.navigation.IndexedCallback;

import j4.r_2;

public final class LocationRequestCallback implements IndexedCallback.Callback {
    public final LocationServiceRequester owner;
    public final r_2 result;

    public LocationRequestCallback(LocationServiceRequester owner, r_2 result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onSuccess() {
        this.owner.pendingCallback = null;
        this.result.t(Boolean.FALSE);
    }

    @Override
    public final void onFailure() {
        this.owner.pendingCallback = null;
        this.result.t(Boolean.TRUE);
    }
}
