/*
 * Keeps the last successful device location in memory and in SharedPreferences, so that a location
 * no older than maxAgeMillis is reused instead of asking the provider again. The init block
 * restores the cached location and its timestamp from preferences. getFreshLocation compares that
 * timestamp with clock, and fetchLocation either returns the fresh value, waits on a pending
 * request, or takes the first result from provider. Only success results are cached and written
 * back.
 */
package app.location

import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import app.extensions.JsonHelper
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first

/**
 * A repository for getting a device's location.
 *
 * A previous location is provided if one has been obtained at some time in the past that is
 * considered "fresh" (location that is not too old).
 *
 * @param provider access the location.
 * @param maxAgeMillis the amount of milliseconds a location is valid for.
 * @param clock the function to invoke to return the current time.
 */
class LocationRepository(
  private val provider: LocationSource,
  private val requestConfig: LocationRequestConfig,
  private val maxAgeMillis: Long,
  private val clock: () -> Long,
  private val preferencesProvider: () -> SharedPreferences
) {
  /**
   * Last successful result and the clock time it was stored, both restored from preferences in
   * init.
   */
  private var cachedLocation: LocationResult.Success? = null
  private var cachedTimestamp = 0L
  /**
   * Shared by callers while a provider request is pending; it is set before the request starts and
   * cleared just before it completes.
   */
  private var inFlightRequest: CompletableDeferred<LocationResult>? = null

  init {
    val prefs: SharedPreferences = preferencesProvider()
    val locationResultJsonString = prefs.getString("LocationProviderLocationRepository-locationResult", null)
    if (locationResultJsonString != null) {
      val jsonResult = JsonHelper.parseTree(locationResultJsonString)
      // The outer JSON holds the location's own JSON as a string under "location", so it is parsed
      // twice, mirroring how fetchLocation writes it.
      val locationJsonString = JsonHelper.getString("location", jsonResult)!!
      val jsonResult2 = JsonHelper.parseTree(locationJsonString)

      val locationProvider = JsonHelper.getString("provider", jsonResult2)
      val location = Location(locationProvider).apply {
        // Missing fields fall back to zero, so a stored entry without speed restores a location
        // with speed 0.
        accuracy = JsonHelper.getFloat("accuracy", jsonResult2) ?: 0f
        altitude = JsonHelper.getDouble("altitude", jsonResult2) ?: 0.0
        bearing  = JsonHelper.getFloat("bearing", jsonResult2) ?: 0f
        elapsedRealtimeNanos = JsonHelper.getLong("elapsedRealtimeNanos", jsonResult2) ?: 0L
        latitude = JsonHelper.getDouble("latitude", jsonResult2) ?: 0.0
        longitude = JsonHelper.getDouble("longitude", jsonResult2) ?: 0.0
        speed = JsonHelper.getFloat("speed", jsonResult2) ?: 0f
        time = JsonHelper.getLong("time", jsonResult2) ?: 0L

        // Fields that exist only from API 26 (O) and API 29 (Q) are read only on those versions,
        // matching the guarded writes in fetchLocation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          bearingAccuracyDegrees = JsonHelper.getFloat("bearingAccuracyDegrees", jsonResult2) ?: 0f
          speedAccuracyMetersPerSecond = JsonHelper.getFloat("speedAccuracyMetersPerSecond", jsonResult2) ?: 0f
          verticalAccuracyMeters = JsonHelper.getFloat("verticalAccuracyMeters", jsonResult2) ?: 0f
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          elapsedRealtimeUncertaintyNanos =
            JsonHelper.getDouble("elapsedRealtimeUncertaintyNanos", jsonResult2) ?: 0.0
        }
      }

      cachedLocation = LocationResult.Success(location)
    }

    cachedTimestamp = prefs.getLong("LocationProviderLocationRepository-timestamp", 0L)
  }

  /**
   * Gets the last successful location and, if it is "fresh", returns it; otherwise it returns
   * null.
   */
  fun getFreshLocation(): LocationResult? {
    val oldLocation = cachedLocation
    // The boundary counts as fresh: with maxAgeMillis 60000 and a timestamp of 1000, a clock of
    // 61000 returns the cache and 61001 returns null.
    if (oldLocation != null && clock() - cachedTimestamp <= maxAgeMillis) {
      return oldLocation
    }
    return null
  }

  /**
   * Fetches a new location. If one is already being fetched, it returns that existing deferred
   * [LocationResult]. If a "fresh" location has already been recently obtained, uses that.
   *
   * If none yet exists, uses [provider] to create a new one.
   */
  suspend fun fetchLocation(): LocationResult {
    val freshLocation = getFreshLocation()
    if (freshLocation != null) {
      return freshLocation
    }

    // A caller arriving while a request is pending waits on the same deferred instead of starting
    // another provider request.
    inFlightRequest?.let { return it.await() }
    return CompletableDeferred<LocationResult>().also {
      inFlightRequest = it
      // Only the first value of the provider's flow is taken, and collection stops after it.
      val s: LocationResult = provider.requestLocation(requestConfig).first()
      if (s is LocationResult.Success) {
        cachedLocation = s
        // Age is measured from when this result arrived by clock, not from the location's own time
        // field.
        cachedTimestamp = clock()

        val prefs = preferencesProvider()
        with(prefs.edit()) {
          val mapper = ObjectMapper()
          val n = mapper.createObjectNode()
          val loc = s.location
          val locationMapper = ObjectMapper()
          val l = locationMapper.createObjectNode()
          l.put("accuracy", loc.accuracy)
          l.put("altitude", loc.altitude)
          l.put("bearing", loc.bearing)
          l.put("elapsedRealtimeNanos", loc.elapsedRealtimeNanos)
          l.put("latitude", loc.latitude)
          l.put("longitude", loc.longitude)
          l.put("provider", loc.provider)
          l.put("speed", loc.speed)
          l.put("time", loc.time)

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            l.put("bearingAccuracyDegrees", loc.bearingAccuracyDegrees)
            l.put("speedAccuracyMetersPerSecond", loc.speedAccuracyMetersPerSecond)
            l.put("verticalAccuracyMeters", loc.verticalAccuracyMeters)
          }

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            l.put("elapsedRealtimeUncertaintyNanos", loc.elapsedRealtimeUncertaintyNanos)
          }

          n.put("location", locationMapper.writeValueAsString(l))
          val nString = mapper.writeValueAsString(n)
          putString("LocationProviderLocationRepository-locationResult", nString)

          putLong("LocationProviderLocationRepository-timestamp", cachedTimestamp)
          apply()
        }
      }
      // Clearing before completion means a later call without a fresh location starts a new
      // request; error results reach the waiters but are never cached.
      inFlightRequest = null
      it.complete(s)
    }.await()
  }
}
