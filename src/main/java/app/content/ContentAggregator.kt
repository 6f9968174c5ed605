package app.content

/**
 * Back for the whole screen, asked of each source in turn until one handles it: a content
 * controller closes its full-screen view, a navigation controller goes back in its content.
 */
class ContentAggregator(private val sources: Array<Any>) : NavigationController {
    override fun handleBack(): Boolean = sources.any { source ->
        when (source) {
            is ContentController -> source.hideFullScreenView()
            is NavigationController -> source.handleBack()
            else -> false
        }
    }
}
