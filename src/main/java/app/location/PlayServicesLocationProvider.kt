package app.location

import F3.F_2

import android.app.ActivityOptions
import android.os.Build
import android.os.Looper

import c2.Q_2

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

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
import app.flow.MappedFlow
import app.flow.TransformedFlow
import app.tasks.SettingsCheckListener
import app.util.collectUntilTimeout

class PlayServicesLocationProvider(
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    private val activityResult: Flow<TokenState>,
) : LocationSource {
    private var locationClient: CompletableDeferred<Unit>? = null
    private var resolutionDeferred: CompletableDeferred<Boolean>? = null

    private suspend fun checkLocationSettings(locationRequest: LocationRequest?) {
        val context = activityLifecycleMonitor.getActivity().applicationContext
        var client = locationClient
        if (client == null) {
            client = CompletableDeferred()
            locationClient = client

            val settingsClient = s2.j_2(context, s2.h_2.k, b2.a_2.d_2.a, b2.c_2.a_2.c)
            val requests = ArrayList<LocationRequest>()
            if (locationRequest != null) {
                requests.add(locationRequest)
            }
            val builder = v2.c_2(requests, true, false)

            val callBuilder = c2.n_2.a_2<Any, Any>().apply {
                b = true
                a = F_2(builder)
                d = 2426
            }
            settingsClient.c(0, Q_2(callBuilder, callBuilder.c, callBuilder.b, callBuilder.d))
                .b(SettingsCheckListener(this, client))
        }

        client.await()
    }

    private suspend fun resolveSettingsError(status: b2.g_2): Boolean {
        resolutionDeferred?.let { return it.await() }

        val deferred = CompletableDeferred<Boolean>()
        resolutionDeferred = deferred

        val activity = activityLifecycleMonitor.getActivity()
        val requestCode = activity.resources.getInteger(R.integer.request_code_location_settings)

        val flow = MappedFlow(TransformedFlow(activityResult, 2).filter { it.requestCode == requestCode }, 1)

        val pendingIntent = status.c.e
        if (pendingIntent != null) {
            val options = if (Build.VERSION.SDK_INT >= 34) b2.j_2.a(ActivityOptions.makeBasic()).toBundle() else null
            activity.startIntentSenderForResult(pendingIntent.intentSender, requestCode, null, 0, 0, 0, options)
        }

        val result = flow.first()
        resolutionDeferred = null
        deferred.complete(result)

        return deferred.await()
    }

    override fun requestLocation(locationRequestConfig: LocationRequestConfig): Flow<LocationResult2> {
        val request = LocationRequest.create().apply {
            setPriority(
                when (locationRequestConfig.priority) {
                    LocationRequestPriority.HighAccuracy -> 100
                    LocationRequestPriority.Balanced -> 102
                    LocationRequestPriority.LowPower -> 104
                    LocationRequestPriority.Passive -> 105
                }
            )
            setInterval(60_000L)
            setFastestInterval(10_000L)
            setSmallestDisplacement(locationRequestConfig.minDistance)
        }

        return flow {
            try {
                checkLocationSettings(request)
                collectWithTimeout(request, this)
            } catch (e: Throwable) {
                // Only errors whose status code is 6 (resolution required) can be resolved by the user
                if (e.let { it !is b2.b_2 || it.c.c != 6 }) {
                    throw e
                }
                val status = e as b2.g_2
                if (!resolveSettingsError(status)) {
                    emit(LocationResult2.ErrorResult(LocationException.CancelledException))
                } else {
                    collectWithTimeout(request, this)
                }
            }
        }
    }

    private suspend fun collectWithTimeout(locationRequest: LocationRequest, collector: FlowCollector<LocationResult2>) {
        val locationFlow = callbackFlow<LocationResult2> {
            val activity = activityLifecycleMonitor.getActivity()
            val client = s2.h_2(activity.applicationContext, s2.h_2.k, b2.a_2.d_2.a, b2.c_2.a_2.c)

            val callback = object : v2.a_2() {
                override fun a(locationResult: LocationResult) {
                    val location = locationResult.c.lastOrNull()
                    if (location != null) {
                        trySend(LocationResult2.SuccessResult(location))
                    }
                }
            }

            client.e(locationRequest, callback, Looper.getMainLooper())

            // Pause updates while the app is in the background and resume them in the foreground
            val pauseJob = launch {
                activityLifecycleMonitor.foregroundFlow.onEach { isForeground ->
                    if (isForeground) {
                        client.e(locationRequest, callback, Looper.getMainLooper())
                    } else {
                        client.d(callback)
                    }
                }.launchIn(this)
            }

            awaitClose {
                pauseJob.cancel()
                client.d(callback)
            }
        }

        collectUntilTimeout(
            locationFlow,
            10_000L,
            { collector.emit(it) },
            { collector.emit(LocationResult2.TimeoutResult) }
        )
    }
}
