package content.pipeline

import stack.StackAction
import stack.ViewModelLookup

class ConfigContentStackContinuation(
  private val builder: ContentRequestPipelineCreator,
  private val requestStack: ContentViewModel,
  private val viewModelLookup: ViewModelLookup
) {
  suspend operator fun invoke(action: StackAction) {
    builder.configureStack(requestStack, action, viewModelLookup)
  }
}
