package app.dependencies

import app.stack.ContentRequestViewModel
import app.stack.EmptyContentRequestViewModel
import app.stack.PayloadContentRequestViewModel

object NativeContentViewModelFactory : suspend (ContentRequestViewModel) -> Nothing? {
    override suspend operator fun invoke(contentRequestViewModel: ContentRequestViewModel): Nothing? {
        return when (contentRequestViewModel) {
            is PayloadContentRequestViewModel -> {
                contentRequestViewModel.payload!!
                throw NullPointerException()
            }
            is EmptyContentRequestViewModel -> null
        }
    }
}
