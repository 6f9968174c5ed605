/*
 * Holds a pipeline creator, a request pipeline and a view model lookup, so a stack change can be
 * applied by calling this object like a function.
 */
package content.pipeline

import stack.ViewModelLookup
import stack.StackChange

class ConfigContentStackContinuation(
  private val builder: ContentRequestPipelineCreator,
  private val requestStack: ContentRequestPipeline,
  private val viewModelLookup: ViewModelLookup
) {
  suspend operator fun invoke(action: StackChange) {
    builder.configureStack(requestStack, action, viewModelLookup)
  }
}
