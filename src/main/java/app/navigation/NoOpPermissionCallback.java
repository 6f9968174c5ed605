/*
 * Passed to requestPermissions when neither a grant nor a denial needs any reaction.
 */
package app.navigation;

/**
 * A {@link IndexedCallback.Callback} implementation that ignores callback calls.
 */
public final class NoOpPermissionCallback implements IndexedCallback.Callback {
    @Override
    public void onSuccess() {
        // no-op
    }

    @Override
    public void onFailure() {
        // no-op
    }
}
