/*
 * Serves the geolocation bridge commands. execute dispatches on command. startWatching builds a
 * LocationRequestConfig from enableHighAccuracy, asks locationProvider for a flow of results and
 * chains it into a LocationUpdateCollector bound to this handler, keeping the returned job in
 * locationJob. stopWatching releases that job, and both execute and stopWatching are synchronized
 * on this handler.
 */
package app.fenrivo;

import app.content.ApiFlowSource;
import app.content.web.ChainedFlow;

import app.location.LocationRequestConfig;
import app.location.LocationResult;
import app.location.LocationSource;

import renvitro.UrlConfig;

/**
 * Handles the geolocation web bridge requests ("/watch" and "/unwatch") with the location provider.
 */
public final class LocationGeolocationHandler extends BaseWebBridgeHandler {

    /**
     * Holds the job for the active watch and is null when nothing is watched; startWatching checks
     * it before starting another.
     */
    public j4.D0_2 locationJob;
    /**
     * Must be assigned before "/watch" runs, because startWatching calls it without a null check.
     */
    public LocationSource locationProvider;

    public static final int DEFAULT_STATUS = 0;

    static {
        h4.p_2.E(23, "Acme4WebBridgeGeolocationHandler");
    }

    public LocationGeolocationHandler(UrlConfig params, h.g_2 activity, JavaScriptCallbackHandler callback) {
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

                    j6.a_2.a.a("Calling JavaScript callback after stopping");
                    // Mask 6 drops params, so the page gets a payload with neither params nor
                    // error to confirm the stop.
                    callback.sendCallback(new JavaScriptCallbackPayload(statusCallbackId, null, 6));
                }
            }
        }
    }

    public void startWatching(JavaScriptCallbackHandler callback) {
        String enableHighAccuracy = params.getParam("enableHighAccuracy");
        M3.g_2 priorityAndAccuracy;

        // Only the exact string "true" selects HIGH with 100; anything else, including a missing
        // value, gives MEDIUM with 1000.
        if ("true".equals(enableHighAccuracy)) {
            priorityAndAccuracy = new M3.g_2<>(LocationRequestConfig.Priority.HIGH, 100F);
        } else {
            priorityAndAccuracy = new M3.g_2<>(LocationRequestConfig.Priority.MEDIUM, 1000F);
        }

        LocationRequestConfig requestConfig = new LocationRequestConfig(
                (LocationRequestConfig.Priority) priorityAndAccuracy.c,
                ((Number) priorityAndAccuracy.d).floatValue());
        boolean isRunning = locationJob != null && locationJob.a();
        
        if (isRunning) {
            if (requestConfig.equals(null)) {
                j6.a_2.a.a("Already observing location results with same config, not proceeding");
                return;
            }

            // When a job is already running, it is stopped first so that only one watch feeds the
            // callback.
            j6.a_2.a.a("Already observing location results with different config, " +
                    "stopping previous before starting new");
            stopWatching();
        }

        j6.a_2.a.a("Observing location results with config: " + requestConfig);
        m4.f_2<LocationResult> locationFlow = locationProvider.requestLocation(requestConfig);
        ApiFlowSource source = new ApiFlowSource(locationFlow, 2);
        LocationUpdateCollector collector = new LocationUpdateCollector(this, callback, null);
        // The job is stored so that stopWatching, called for "/unwatch" or by the collector on
        // timeout, can end it.
        locationJob = O.f_2.v(new ChainedFlow(source, collector), callback.getScope());
    }

    public synchronized void stopWatching() {
        j6.a_2.a.a("Stopping");

        if (locationJob != null) {
            locationJob.c(null);
        }

        // Setting it to null afterwards makes the next startWatching see no running job.
        locationJob = null;
    }
}
