/*
 * Picks a location source for each collection: if Google Play Services reports anything but
 * SUCCESS, the LocationManager-based fallback serves the request. Otherwise the Play Services
 * provider serves it, and the fallback takes over if that flow throws. Both providers are built
 * lazily, so a provider that is never routed to is never constructed. Every result from either
 * path is forwarded unchanged through one channelFlow.
 */
package app.location

import android.content.Context
import app.activity.ActivityLifecycleMonitor
import app.activity.EnableLocationServiceRequester
import app.activity.TokenState
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow

class BestServiceLocationProvider(
    context: Context,
    val activityLifecycleMonitor: ActivityLifecycleMonitor,
    val activityResult: MutableSharedFlow<TokenState>,
) : LocationSource {
    /**
     * Only the application context is kept, and it is used only for the availability check.
     */
    private val appContext = context.applicationContext
    private val serviceProvider by lazy {
        PlayServicesLocationProvider(activityLifecycleMonitor, activityResult)
    }
    private val fallbackProvider by lazy {
        // The fallback's enabled-provider check is the requester's enableLocationService, sharing
        // the same activityResult flow as the Play Services provider.
        LocationManagerLocationProvider(
            activityLifecycleMonitor,
            EnableLocationServiceRequester(activityResult, activityLifecycleMonitor::getActivity)::enableLocationService
        )
    }

    override fun requestLocation(locationRequestConfig: LocationRequestConfig): Flow<LocationResult> =
        channelFlow {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val result = googleApiAvailability.isGooglePlayServicesAvailable(appContext)
            // The check runs on every collection, so availability is re-evaluated per request
            // rather than cached.
            if (result != ConnectionResult.SUCCESS) {
                // Google Play Services not available, access LocationManager directly
                fallbackProvider.requestLocation(locationRequestConfig).collect {
                    send(it)
                }
                // Returning here keeps the Play Services provider from being collected as well.
                return@channelFlow
            }

            // catch only sees exceptions thrown upstream by the service flow, so results it
            // already sent stay delivered and the fallback's results follow them.
            serviceProvider.requestLocation(locationRequestConfig)
                .catch {
                    // The service provider failed, continue with LocationManager
                    fallbackProvider.requestLocation(locationRequestConfig).collect {
                        send(it)
                    }
                }.collect {
                    send(it)
                }
        }
}
