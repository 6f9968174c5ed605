package app.content

/** Takes the back press: true when it was used inside the content. */
interface NavigationController {
    fun handleBack(): Boolean
}
