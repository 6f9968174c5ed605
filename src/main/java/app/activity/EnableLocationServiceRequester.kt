/*
 * Asks the user, through a non-cancelable dialog, to turn on location, and suspends callers until
 * that request is completed. Callers arriving while a request is pending await the same deferred,
 * so only one dialog is built. LocationSettingsWaiter opens the settings screen, waits for the
 * matching result, clears pendingRequest and completes the deferred. The returned Boolean is the
 * provider's state afterwards, not which button was pressed.
 */
package app.activity

import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class EnableLocationServiceRequester(
    val activityResult: Flow<TokenState>,
    val activityProvider: suspend () -> AppCompatActivity,
) {
    /**
     * JvmField and internal so LocationSettingsWaiter can reset it to null.
     */
    @JvmField internal var pendingRequest: CompletableDeferred<Unit>? = null

    suspend fun enableLocationService(
        locationManager: LocationManager,
        locationProvider: String,
    ): Boolean {
        coroutineScope {
            // The also block runs only when nothing is pending; it stores the new deferred before
            // the dialog exists.
            val request = pendingRequest ?: CompletableDeferred<Unit>().also { hello ->
                pendingRequest = hello
                val activity = activityProvider.invoke()
                val dialog = AlertDialog.Builder(activity).apply {
                    setTitle(activity.getText(R.string.title_enable_gps))
                    setMessage(activity.getText(R.string.enable_gps_message))
                    setPositiveButton(
                        R.string.button_location_settings,
                        PositiveClickListener(
                            this@coroutineScope,
                            this@EnableLocationServiceRequester,
                            hello)
                    )
                    setNegativeButton(R.string.button_cancel, NegativeClickListener(
                        this@EnableLocationServiceRequester,
                        hello)
                    )
                    setCancelable(false)
                }

                // The dialog is shown on the main dispatcher; this child launch also keeps
                // coroutineScope open until it finishes.
                launch(Dispatchers.Main) {
                    dialog.create().show()
                }
            }
            request.await()
        }

        return locationManager.isProviderEnabled(locationProvider)
    }

    internal suspend fun requestEnableLocationServiceInSettings() {
        val activity = activityProvider.invoke()
        // The same resource value tags the started activity and selects the matching result.
        val resultCode = activity.resources.getInteger(R.integer.req_enable_location)
        val enableLocationCollector = LocationSettingsFlow(
            activityResult.filterNotNull(),
            resultCode
        )
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivityForResult(intent, resultCode)
        // Collects until the first non-null TokenState whose requestCode matches, then stops
        // collecting.
        enableLocationCollector.first()
    }

}
