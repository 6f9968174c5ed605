/*
 * Supplies location results as a Kotlin flow backed by the Google Play services fused location
 * provider. A request first runs a location settings check, which all callers share through one
 * deferred. If that check fails with a resolvable error, the settings resolution screen is
 * launched, and the matching activity result decides whether updates start or a cancelled error is
 * emitted. Updates come from a callback flow that pauses while the app is in the background. That
 * flow is handed to a helper with a 10,000 ms limit, whose fallback emits a timeout error.
 */
package app.location

import android.app.ActivityOptions
import android.os.Build
import android.os.Looper

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult as GmsLocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import java.util.ArrayList

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.activity.ActivityLifecycleMonitor
import app.activity.TokenState
import app.tasks.SettingsCheckListener
import app.flow.collectWithTimeout
import kotlinx.coroutines.flow.transform
import welbemex.kurogo.R

class PlayServicesLocationProvider(
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    private val activityResult: Flow<TokenState>,
) : LocationSource {
    /**
     * The pending settings check. It is never cleared here, so every later call awaits the same
     * outcome instead of checking again.
     */
    private var locationClient: CompletableDeferred<Unit>? = null
    /**
     * Non-null only while a resolution screen is awaited, so concurrent callers share one result
     * instead of launching the screen twice.
     */
    private var resolutionDeferred: CompletableDeferred<Boolean>? = null

    /**
     * Starts the settings task only when no deferred exists, then suspends on it. The listener
     * given to the task receives the deferred, so how the deferred ends is up to that listener.
     */
    private suspend fun checkLocationSettings(locationRequest: LocationRequest?) {
        val context = activityLifecycleMonitor.getActivity().applicationContext
        var client = locationClient
        if (client == null) {
            client = CompletableDeferred()
            locationClient = client

            val settingsClient = LocationServices.getSettingsClient(context)
            val requests = ArrayList<LocationRequest>()
            // A null request yields a settings request with no location requests.
            if (locationRequest != null) {
                requests.add(locationRequest)
            }
            val builder = LocationSettingsRequest.Builder()
                .addAllLocationRequests(requests)
                .setAlwaysShow(true)
                .build()

            settingsClient.checkLocationSettings(builder)
                .addOnCompleteListener(SettingsCheckListener(this, client))
        }

        client.await()
    }

    private suspend fun resolveSettingsError(status: ResolvableApiException): Boolean {
        // A resolution already in progress is joined rather than started again.
        resolutionDeferred?.let { return it.await() }

        val deferred = CompletableDeferred<Boolean>()
        resolutionDeferred = deferred

        val activity = activityLifecycleMonitor.getActivity()
        val requestCode = activity.resources.getInteger(R.integer.request_code_location_settings)

        // Results with other request codes are ignored, and ResolutionStatusCollector turns each
        // remaining result into the Boolean that is returned.
        val flow = activityResult.filter { it.requestCode == requestCode }.transform { ResolutionStatusCollector(this).emit(it) }

        val pendingIntent = status.resolution
        // Without a resolution intent nothing is launched, and the wait below still depends on a
        // result with this request code arriving.
        if (pendingIntent != null) {
            // On API 34 and later the options allow the pending intent to start an activity from
            // the background; earlier versions pass null options.
            val options = if (Build.VERSION.SDK_INT >= 34) ActivityOptions.makeBasic()
                .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                .toBundle() else null
            activity.startIntentSenderForResult(pendingIntent.intentSender, requestCode, null, 0, 0, 0, options)
        }

        val result = flow.first()
        // Cleared before completing, so a later failure starts a fresh resolution while current
        // waiters still receive this result.
        resolutionDeferred = null
        deferred.complete(result)

        return deferred.await()
    }

    override fun requestLocation(locationRequestConfig: LocationRequestConfig): Flow<LocationResult> {
        val request = LocationRequest.create().apply {
            setPriority(
                when (locationRequestConfig.priority) {
                    // These values are the Play services priority constants for high accuracy,
                    // balanced power, low power and passive requests.
                    LocationRequestPriority.HighAccuracy -> 100
                    LocationRequestPriority.Balanced -> 102
                    LocationRequestPriority.LowPower -> 104
                    LocationRequestPriority.Passive -> 105
                }
            )
            // Updates are requested every 60 s, but they may arrive as often as every 10 s when
            // other clients' updates become available.
            setInterval(60_000L)
            setFastestInterval(10_000L)
            setSmallestDisplacement(locationRequestConfig.minDistance)
        }

        return flow {
            try {
                // The settings check must succeed before the first update is requested. Any
                // failure other than status 6 is rethrown to the collector.
                checkLocationSettings(request)
                collectWithTimeout(request, this)
            } catch (e: Throwable) {
                // Only errors whose status code is 6 (resolution required) can be resolved by the user
                if (e.let { it !is ApiException || it.statusCode != 6 }) {
                    throw e
                }
                val status = e as ResolvableApiException
                // A false result emits a single cancelled error and ends the flow. A true result
                // retries collection once with the same request.
                if (!resolveSettingsError(status)) {
                    emit(LocationResult.ErrorResult(LocationException.CancelledException.INSTANCE))
                } else {
                    collectWithTimeout(request, this)
                }
            }
        }
    }

    private suspend fun collectWithTimeout(locationRequest: LocationRequest, collector: FlowCollector<LocationResult>) {
        val locationFlow = callbackFlow<LocationResult> {
            val activity = activityLifecycleMonitor.getActivity()
            val client = LocationServices.getFusedLocationProviderClient(activity.applicationContext)

            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: GmsLocationResult) {
                    // Only the newest location in a batch is sent, and an empty batch sends
                    // nothing.
                    val location = locationResult.locations.lastOrNull()
                    if (location != null) {
                        trySend(LocationResult.Success(location))
                    }
                }
            }

            client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())

            // Pause updates while the app is in the background and resume them in the foreground
            val pauseJob = launch {
                // Each emission of foreground state registers or unregisters the same callback, so
                // backgrounding stops updates without closing the flow.
                activityLifecycleMonitor.foregroundFlow.onEach { isForeground ->
                    if (isForeground) {
                        client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
                    } else {
                        client.removeLocationUpdates(callback)
                    }
                }.launchIn(this)
            }

            // When the flow closes, the foreground watcher is cancelled and the callback is
            // unregistered.
            awaitClose {
                pauseJob.cancel()
                client.removeLocationUpdates(callback)
            }
        }

        // Each location is forwarded to the outer collector, and the helper's timeout branch emits
        // a TimeoutException error result.
        collectWithTimeout(
            locationFlow,
            10_000L,
            { collector.emit(it) },
            { collector.emit(LocationResult.ErrorResult(LocationException.TimeoutException.INSTANCE)) }
        )
    }

    /**
     * The static wrappers make the two private suspend functions callable from outside the class.
     */
    companion object {
        /** The location settings check of [provider], as its Java continuation resumes it. */
        @JvmStatic
        suspend fun requestEnableLocationService(provider: PlayServicesLocationProvider, locationRequest: LocationRequest?) =
            provider.checkLocationSettings(locationRequest)

        /** The settings resolution of [provider] for [status], as its Java continuation resumes it. */
        @JvmStatic
        suspend fun requestResolution(provider: PlayServicesLocationProvider, status: ResolvableApiException): Boolean =
            provider.resolveSettingsError(status)
    }
}
