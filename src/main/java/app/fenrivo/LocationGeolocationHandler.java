/*
 * Serves the geolocation bridge commands. execute dispatches on command. startWatching builds a
 * LocationRequestConfig from enableHighAccuracy, asks locationProvider for a flow of results and
 * chains it into a LocationUpdateCollector bound to this handler, keeping the returned job in
 * locationJob. stopWatching releases that job, and both execute and stopWatching are synchronized
 * on this handler.
 */
package app.fenrivo;

import androidx.appcompat.app.AppCompatActivity;
import app.content.ApiFlowSource;
import app.content.web.ChainedFlow;

import app.location.LocationRequestConfig;
import app.location.LocationResult;
import app.location.LocationSource;

import renvitro.UrlConfig;

import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import timber.log.Timber;

/**
 * Handles the geolocation web bridge requests ("/watch" and "/unwatch") with the location provider.
 */
public final class LocationGeolocationHandler extends BaseWebBridgeHandler {

    /**
     * Holds the job for the active watch and is null when nothing is watched; startWatching checks
     * it before starting another.
     */
    public Job locationJob;
    /**
     * Must be assigned before "/watch" runs, because startWatching calls it without a null check.
     */
    public LocationSource locationProvider;

    public static final int DEFAULT_STATUS = 0;

    static {
        StringsKt.take("Acme4WebBridgeGeolocationHandler", 23);
    }

    public LocationGeolocationHandler(UrlConfig params, AppCompatActivity activity, JavaScriptCallbackHandler callback) {
        super(params, activity, callback);
    }

    @Override
    public synchronized void execute() {
        // Both references are weak, so a cleared callback turns the request into a silent no-op;
        // unknown commands are also ignored.
        if (callbackRef != null) {
            JavaScriptCallbackHandler callback = callbackRef.get();

            if (callback != null) {
                if ("/watch".equals(command)) {
                    startWatching(callback);
                } else if ("/unwatch".equals(command)) {
                    stopWatching();

                    Timber.d("Calling JavaScript callback after stopping");
                    // Mask 6 drops params, so the page gets a payload with neither params nor
                    // error to confirm the stop.
                    callback.sendCallback(new JavaScriptCallbackPayload(statusCallbackId, null, 6));
                }
            }
        }
    }

    public void startWatching(JavaScriptCallbackHandler callback) {
        String enableHighAccuracy = params.getParam("enableHighAccuracy");
        Pair priorityAndAccuracy;

        // Only the exact string "true" selects HIGH with 100; anything else, including a missing
        // value, gives MEDIUM with 1000.
        if ("true".equals(enableHighAccuracy)) {
            priorityAndAccuracy = new Pair<>(LocationRequestConfig.Priority.HIGH, 100F);
        } else {
            priorityAndAccuracy = new Pair<>(LocationRequestConfig.Priority.MEDIUM, 1000F);
        }

        LocationRequestConfig requestConfig = new LocationRequestConfig(
                (LocationRequestConfig.Priority) priorityAndAccuracy.getFirst(),
                ((Number) priorityAndAccuracy.getSecond()).floatValue());
        boolean isRunning = locationJob != null && locationJob.isActive();
        
        if (isRunning) {
            if (requestConfig.equals(null)) {
                Timber.d("Already observing location results with same config, not proceeding");
                return;
            }

            // When a job is already running, it is stopped first so that only one watch feeds the
            // callback.
            Timber.d("Already observing location results with different config, " +
                    "stopping previous before starting new");
            stopWatching();
        }

        Timber.d("Observing location results with config: " + requestConfig);
        Flow<LocationResult> locationFlow = locationProvider.requestLocation(requestConfig);
        ApiFlowSource source = new ApiFlowSource(locationFlow, 2);
        LocationUpdateCollector collector = new LocationUpdateCollector(this, callback, null);
        // The job is stored so that stopWatching, called for "/unwatch" or by the collector on
        // timeout, can end it.
        locationJob = FlowKt.launchIn(new ChainedFlow(source, collector), callback.getScope());
    }

    public synchronized void stopWatching() {
        Timber.d("Stopping");

        if (locationJob != null) {
            locationJob.cancel((CancellationException) null);
        }

        // Setting it to null afterwards makes the next startWatching see no running job.
        locationJob = null;
    }
}
