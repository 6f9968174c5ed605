package app.content

/** What a content request does to the content stack when it is shown. */
sealed class ContentRequestSource {
    /** Loads a tab's root content again: the stack goes back to that root. */
    data object Refresh : ContentRequestSource()
}

/** Requests that change the content stack. */
sealed class ContentStackManipulation : ContentRequestSource() {
    data object Push : ContentStackManipulation()
    data object Root : ContentStackManipulation()
    data object Replace : ContentStackManipulation()
    data object Default : ContentStackManipulation()

    /** Pops the stack down to the entry the matcher finds; with inclusive that entry is kept. */
    data class PopStackToEntry(val matcher: Matcher, val inclusive: Boolean) : ContentStackManipulation()

    fun interface Matcher {
        fun matches(newRequest: ContentRequest, entry: ContentRequest): Boolean
    }
}

/** How a tab's first request and a re-shown request are displayed; neither changes the stack. */
sealed class DisplayMode : ContentRequestSource() {
    data object Hidden : DisplayMode()
    data object Visible : DisplayMode()
    data object Default : DisplayMode()
}
