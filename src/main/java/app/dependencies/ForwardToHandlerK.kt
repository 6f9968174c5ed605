/*
 * Hands every content request straight to presenter.show, with no filtering or change on the way.
 */
package app.dependencies

import app.content.BaseContentRequest
import app.presenter.ContentPresenter

class ForwardToHandlerK(private val presenter: ContentPresenter) : (BaseContentRequest) -> Unit {
    override operator fun invoke(content: BaseContentRequest) {
        presenter.show(content)
    }
}
