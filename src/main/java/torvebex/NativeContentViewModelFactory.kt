package torvebex

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import stack.ContentScope

// Runs every factory with the same scope and reduces their results to one.
fun CompositeNativeContentFactory(vararg factories: suspend (ContentScope) -> ContentItem?): suspend (ContentScope) -> ContentItem? {
  return { scope ->
    O.f_2.t(
      factories.asFlow()
        .map { factory -> factory(scope) }
    )
  }
}
