package app.tasks;

import app.location.PlayServicesLocationProvider;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Completes the provider's settings check with the outcome of the location-settings task: done
 * when the settings allow the request, failed with the task's exception (an ApiException, status 6
 * when the user can resolve it) otherwise.
 */
public final class SettingsCheckListener implements OnCompleteListener<LocationSettingsResponse> {
    public final PlayServicesLocationProvider provider;
    public final CompletableDeferred deferred;

    public SettingsCheckListener(PlayServicesLocationProvider provider, CompletableDeferred deferred) {
        this.provider = provider;
        this.deferred = deferred;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        if (task.isSuccessful()) {
            this.deferred.complete(Unit.INSTANCE);
        } else {
            Exception exception = task.getException();
            if (exception == null) {
                exception = new IllegalStateException("location settings check failed");
            }
            this.deferred.completeExceptionally(exception);
        }
    }
}
