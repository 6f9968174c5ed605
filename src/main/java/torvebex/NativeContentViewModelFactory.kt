package torvebex

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import stack.ContentScope

// Runs every factory with the same scope; the first result that is not null is the one.
fun CompositeNativeContentFactory(vararg factories: suspend (ContentScope) -> NativeContentViewModel?): suspend (ContentScope) -> NativeContentViewModel? {
  return { scope ->
    factories.asFlow()
      .map { factory -> factory(scope) }
      .firstOrNull { it != null }
  }
}
