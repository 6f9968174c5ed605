/*
 * Passes only POP stack changes on to the wrapped collector.
 */
package content.pipeline

import kotlinx.coroutines.flow.FlowCollector
import stack.StackChange

class FilteringCollector<T>(
  private val upstream: FlowCollector<T>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Any value that is not a StackChange throws ClassCastException here, whatever T is.
    value as StackChange
    // Only POP actions are passed on
    if (value.kind == StackChange.Kind.POP) {
      upstream.emit(value)
    }
  }
}
