package app.content

/** Where a request is placed when it is added to a tab. */
sealed class RequestSource {
    /** Rebases the request on the latest stack entry the matcher accepts. */
    class MatcherSource(val matcher: (ContentRequest, ContentRequest) -> Boolean) : RequestSource()
}
