package app.content

import api.sequencer.AppConfig

/** What the content initializer is asked to do with the screen's content. */
sealed class ContentAction

/** Show the login screen in place of the content. */
object LoginScreenAction : ContentAction() {
    override fun toString() = "LoginScreenAction"
}

/** Show the content at this URL as the only tab. */
data class OpenContentIdAction(@JvmField val id: String?) : ContentAction()

/** Refresh the content, then add this request to the active tab. */
data class RequestContentAction(@JvmField val request: BaseContentRequest?) : ContentAction()

/** Show the start page or the tabs of this app configuration. */
data class ItemAction(@JvmField val item: AppConfig) : ContentAction()

/** Bring every tab back to its root page. */
object RefreshAllAction : ContentAction() {
    override fun toString() = "RefreshAllAction"
}

/** Dismiss the content shown on top in the active tab. */
object DismissAction : ContentAction() {
    override fun toString() = "DismissAction"
}
