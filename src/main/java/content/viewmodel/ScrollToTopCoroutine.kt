/*
 * Sends one scroll-to-top event through the view model's shared flow.
 */
package content.viewmodel

internal suspend fun WebViewViewModel.scrollToTop() {
    scrollToTopEvents.emit(Unit)
}
