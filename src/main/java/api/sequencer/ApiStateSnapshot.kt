package api.sequencer

/** The API state hashes of the last envelope or page: a change means the matching API answer must be fetched again. */
data class ApiStateSnapshot(
    @JvmField val deployHash: String?,
    @JvmField val navigationMenuApiHash: String?,
    @JvmField val userMenuApiHash: String?,
    @JvmField val siteConfigApiHash: String?,
    @JvmField val extraHash: String?,
) {
    /** A hello answer (with its deploy hash) has been seen. */
    val hasAppConfig: Boolean
        get() = deployHash != null
}
