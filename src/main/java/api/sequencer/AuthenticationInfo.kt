package api.sequencer

data class AuthenticationInfo(
    @JvmField val required: Boolean,
    @JvmField val authenticated: Boolean,
    @JvmField val authority: String?,
    @JvmField val authUrl: String?,
    @JvmField val authFailureUrl: String?,
) {
    /** Sign-in is required and the session is not signed in. */
    val isInvalid: Boolean
        get() = required && !authenticated
}
