package api.response

/** A device's messaging API: the application module's base URL, the token and the device id. */
data class DeviceRequestParams(val baseUrl: String, val token: String, val deviceId: String)

/** One GET of the messaging API with its token. */
data class RequestParams(val url: String, val token: String)
