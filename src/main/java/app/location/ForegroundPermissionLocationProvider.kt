/*
 * Supplies locations only while fine-location permission is held, and asks for it at most once
 * across concurrent requests. Each flow checks the permission on the activity returned by
 * permissionRequester. It then either forwards BestServiceLocationProvider results into its own
 * channel or sends a single UnknownLocationException error.
 */
package app.location

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.navigation.PermissionRequester
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class ForegroundPermissionLocationProvider(
    private val locationProvider: BestServiceLocationProvider,
    private val permissionRequester: suspend () -> AppCompatActivity,
) : LocationSource {

    var locationClient: CompletableDeferred<Boolean>? = null

    override fun requestLocation(locationRequestConfig: LocationRequestConfig): Flow<LocationResult> {
        return channelFlow {
            val activity = permissionRequester()

            val hasLocationPermission =
                ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
            val hasLocationPermission2 = if (!hasLocationPermission) {
                // Because the deferred is shared, a collector that starts while a request is
                // pending awaits the same answer instead of asking again. Only the collector that
                // created the deferred calls requestPermissionsCompat, passing this provider and
                // the deferred to LocationRequestCallback.
                val deferred = locationClient
                (deferred ?: CompletableDeferred<Boolean>().also { locationClient = it }).also {
                    if (deferred == null) PermissionRequester.requestPermissions(
                        activity,
                        ACCESS_FINE_LOCATION,
                        LocationRequestCallback(this@ForegroundPermissionLocationProvider, it)
                    )
                }.await()
            } else true

            if (hasLocationPermission2) {
                locationProvider.requestLocation(locationRequestConfig).collect(LocationChannelEmitter(this))
            } else {
                send(LocationResult.ErrorResult(LocationException.UnknownLocationException.INSTANCE))
            }
        }
    }
}
