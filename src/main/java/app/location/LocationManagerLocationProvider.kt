/*
 * Produces location results from the platform LocationManager. It maps the requested provider type
 * to a LocationManager provider name and checks three things in order: the manager exists, the
 * device has the provider, and the provider is enabled. Each failed check emits a single
 * ErrorResult and ends the flow. A callbackFlow then registers a listener, pauses it while the app
 * is in the background and hands teardown to a cleanup task when it closes. collectWithTimeout
 * forwards its results or emits a TimeoutException.
 */
package app.location

import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Looper
import app.activity.ActivityLifecycleMonitor
import app.dependencies.CallbackHandler
import app.flow.collectWithTimeout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.minutes

/**
 * providerEnabledChecker is a suspend callback that is given the manager and provider name; a
 * false result ends the request with CancelledException.
 */
class LocationManagerLocationProvider(
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    private val providerEnabledChecker: suspend (LocationManager, String) -> Boolean,
) : LocationSource {
    /**
     * Silences lint's missing-permission warning on the requestLocationUpdates calls below.
     */
    @SuppressLint("MissingPermission")
    override fun requestLocation(locationRequestConfig: LocationRequestConfig): Flow<LocationResult> =
        flow {
            val activity = activityLifecycleMonitor.getActivity()
            val locationManager = activity.getSystemService(LocationManager::class.java)
            // The when is exhaustive over LocationProvider; both QUALITY and COARSE use the
            // network provider, while BEST uses GPS.
            val providerName = when (locationRequestConfig.locationProvider) {
                LocationProvider.BEST -> {
                    LocationManager.GPS_PROVIDER
                }
                LocationProvider.QUALITY, LocationProvider.COARSE -> {
                    LocationManager.NETWORK_PROVIDER
                }
                LocationProvider.PASSIVE -> {
                    LocationManager.PASSIVE_PROVIDER
                }
            }

            // getSystemService can return null, and that case is reported as a permission denial.
            if(locationManager == null) {
                emit(LocationResult.ErrorResult(LocationException.PermissionDeniedException.INSTANCE))
                return@flow
            } else if(!locationManager.allProviders.contains(providerName)) {
                emit(LocationResult.ErrorResult(LocationException.ProviderUnavailableException(null)))
                return@flow
            } else if (!locationManager.isProviderEnabled(providerName)) {
                // This is consulted only when the provider exists but is disabled, and it may
                // suspend while the user is asked.
                val enabled = providerEnabledChecker(locationManager, providerName)
                if(!enabled) {
                    emit(LocationResult.ErrorResult(LocationException.CancelledException.INSTANCE))
                    return@flow
                }
            }

            val locationRequests = callbackFlow<LocationResult> {
                val handler = CallbackHandler(this, 1)

                // The same listener instance is used for registering, removing and cleanup, so
                // removeUpdates always targets this registration.
                val locationListener = LocationListenerAdapter(handler)
                // Updates are requested at most once per minute (60000 ms), filtered by the
                // configured minDistance, and delivered on the main looper.
                locationManager.requestLocationUpdates(
                    providerName,
                    1.minutes.inWholeMilliseconds,
                    locationRequestConfig.minDistance,
                    locationListener,
                    Looper.getMainLooper())
                // Pause updates while the app is in the background
                val lifecycleMonitorJob = launch {
                    // A true value re-registers the listener with the same parameters, and a false
                    // value removes it until the app returns to the foreground.
                    activityLifecycleMonitor.foregroundFlow.onEach {
                        if(it) {
                            locationManager.requestLocationUpdates(
                                providerName,
                                1.minutes.inWholeMilliseconds,
                                locationRequestConfig.minDistance,
                                locationListener,
                                Looper.getMainLooper())
                        } else {
                            locationManager.removeUpdates(locationListener)
                        }
                    }.launchIn(this)
                }

                // The callbackFlow stays open until its collector stops; the monitor job, manager
                // and listener are then passed to the cleanup task.
                awaitClose(LocationCleanupTask(
                    lifecycleMonitorJob,
                    locationManager,
                    locationListener,
                    0
                ))
            }

            // A result from the callback flow is emitted downstream through onSuccess; if none
            // arrives within the 10000L timeout, a TimeoutException result is emitted instead.
            collectWithTimeout(
                locationRequests = locationRequests,
                timeout = 10000L,
                onSuccess = {
                    emit(it)
                },
                onTimeout = {
                    emit(LocationResult.ErrorResult(LocationException.TimeoutException.INSTANCE))
                },
            )
        }
}
