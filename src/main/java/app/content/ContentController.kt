package app.content

/** The screen's content: closes a page's full-screen view (video) when one is shown. */
interface ContentController {
    /** True when a full-screen view was shown and has been closed. */
    fun hideFullScreenView(): Boolean
}
