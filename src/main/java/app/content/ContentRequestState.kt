package app.content

/**
 * What a page is about to send: the URL a link or form is leaving for, and a form POST the page's
 * script reported before the WebView posts it. The web view client takes both off when it sees the POST.
 */
class ContentRequestState {
    @JvmField var pendingUrl: String? = null
    @JvmField var pendingPost: PendingPost? = null

    class PendingPost(
        @JvmField val url: String,
        @JvmField val handled: Boolean,
        @JvmField val contentType: String?,
        @JvmField val body: String?,
    )
}
