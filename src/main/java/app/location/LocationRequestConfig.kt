package app.location

/**
 * What a location request asks for: how precise the fix must be and the distance in metres the
 * device must move before a new fix is sent. The priority picks the fused provider's priority and
 * the LocationManager provider.
 */
data class LocationRequestConfig(
    @JvmField val requestPriority: Priority,
    @JvmField val minDistance: Float,
) {
    enum class Priority { HIGH, MEDIUM, LOW, PASSIVE }

    val priority: LocationRequestPriority
        get() = when (requestPriority) {
            Priority.HIGH -> LocationRequestPriority.HighAccuracy
            Priority.MEDIUM -> LocationRequestPriority.Balanced
            Priority.LOW -> LocationRequestPriority.LowPower
            Priority.PASSIVE -> LocationRequestPriority.Passive
        }

    val locationProvider: LocationProvider
        get() = when (requestPriority) {
            Priority.HIGH -> LocationProvider.BEST
            Priority.MEDIUM -> LocationProvider.QUALITY
            Priority.LOW -> LocationProvider.COARSE
            Priority.PASSIVE -> LocationProvider.PASSIVE
        }
}

/** The fused location provider's priority for a request. */
enum class LocationRequestPriority { HighAccuracy, Balanced, LowPower, Passive }

/** Which LocationManager provider serves a request. */
enum class LocationProvider { BEST, QUALITY, COARSE, PASSIVE }
