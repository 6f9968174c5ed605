package api.sequencer

import com.fasterxml.jackson.databind.ObjectMapper

/** The answer to the native login POST: what to keep for the user and what the app should do next. */
data class LoginApiResponse(
    @JvmField val type: Type,
    @JvmField val userId: String?,
    @JvmField val userAttributes: Map<String, String>,
    @JvmField val commands: List<String>,
    @JvmField val logoutToken: String?,
    @JvmField val appLockTimeout: Long?,
    @JvmField val appLockType: String?,
    @JvmField val appLockOptions: List<String>,
    @JvmField val refreshUserApiUrl: String?,
    @JvmField val body: String?,
    @JvmField val code: String?,
    @JvmField val loginTokenApi: String?,
    @JvmField val returnUrl: String?,
) {
    enum class Type { LOGIN, LOGOUT }

    companion object {
        @JvmStatic
        fun parse(json: String): LoginApiResponse {
            val root = ObjectMapper().readTree(json)
            fun text(key: String): String? = root.get(key)?.takeUnless { it.isNull }?.asText()
            val type = if (text("type").equals("logout", ignoreCase = true)) Type.LOGOUT else Type.LOGIN
            val attributes = LinkedHashMap<String, String>()
            root.path("userAttributes").fields().forEach { attributes[it.key] = it.value.asText() }
            return LoginApiResponse(
                type,
                text("userId"),
                attributes,
                root.path("commands").map { it.asText() },
                text("logoutToken"),
                root.get("appLockTimeout")?.takeIf { it.isNumber }?.asLong(),
                text("appLockType"),
                root.path("appLockOptions").map { it.asText() },
                text("refreshUserApiUrl"),
                text("body"),
                text("code"),
                text("loginTokenApi"),
                text("returnUrl"),
            )
        }
    }

    /** The authority the answer is for: the user id, under which the logout token is kept. */
    val authority: String?
        get() = userId

    /** The authority whose stored login the answer concerns. */
    val site: String?
        get() = userId

    /** The login token the answer carries, kept for the cached-token login. */
    val token: String?
        get() = loginTokenApi
}
