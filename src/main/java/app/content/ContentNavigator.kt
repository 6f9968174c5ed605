package app.content

/** Goes one step back in a content stack; false when there is nothing to go back to. */
interface ContentNavigator {
    fun goBack(): Boolean
}
