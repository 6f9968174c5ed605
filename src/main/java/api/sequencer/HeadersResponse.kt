package api.sequencer

/** A hello reload for the site the user picked (locate site); without a site, a plain reload. */
class HeadersResponse(@JvmField val siteUrl: String?) {
    /** The query parameters of the reload. */
    val headers: Map<String, List<String>?>
        get() = mapOf("site" to siteUrl?.let { listOf(it) })
}
