package app.dependencies

/**
 * What the login log records about this installation: its ids, the app's version and build, and
 * whether the user has the performance-logging switch on.
 */
data class DeviceInformation(
    @JvmField val installationId: String?,
    @JvmField val sessionId: String?,
    @JvmField val appVersion: String?,
    @JvmField val buildIdentifier: String?,
    @JvmField val loggingEnabled: Boolean,
)
