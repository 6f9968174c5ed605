package app.dependencies

import app.content.BaseContentRequest
import app.modal.ModalContentPresenter

class ForwardToHandlerG(private val presenter: ModalContentPresenter) : (BaseContentRequest) -> Unit {
    override operator fun invoke(content: BaseContentRequest) {
        presenter.show(content)
    }
}
