/*
 * Passes each content request unchanged to the presenter's show method and returns nothing.
 */
package app.dependencies

import app.content.BaseContentRequest
import app.presenter.ContentPresenter

class ForwardToHandlerG(private val presenter: ContentPresenter) : (BaseContentRequest) -> Unit {
    override operator fun invoke(content: BaseContentRequest) {
        presenter.show(content)
    }
}
