package content.pipeline

import stack.ContentRequestViewModelLookup
import stack.StackChange

class ConfigContentStackContinuation(
  private val builder: ContentRequestPipelineCreator,
  private val requestStack: ContentRequestPipeline,
  private val viewModelLookup: ContentRequestViewModelLookup
) {
  suspend operator fun invoke(action: StackChange) {
    builder.configureStack(requestStack, action, viewModelLookup)
  }
}
