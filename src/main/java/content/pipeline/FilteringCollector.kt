package content.pipeline

import kotlinx.coroutines.flow.FlowCollector
import stack.StackAction

class FilteringCollector<T>(
  private val upstream: FlowCollector<T>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    value as StackAction
    // Only POP actions are passed on
    if (value.type == StackAction.ActionType.POP) {
      upstream.emit(value)
    }
  }
}
