package api.sequencer

/** A registered device's messaging address: device id and key, the site, the application and module, the token. */
data class AppUrl(
    val deviceId: String?,
    val deviceKey: String?,
    val siteUrl: String?,
    val applicationId: String?,
    val moduleId: String?,
    val authToken: String?,
)
