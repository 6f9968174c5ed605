package api.sequencer

/** The hello answer's `startPage`: its URL, whether it is shown, and whether the user suppressed it. */
data class StartPage(
    @JvmField val url: String?,
    @JvmField val enabled: Boolean?,
    @JvmField val suppressed: Boolean?,
)
