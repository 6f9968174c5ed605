/*
 * Adapts a flow of any type into a flow of toolbar-visibility booleans by casting each value to
 * SiteConfigResponse.
 */
package app.content

import api.sequencer.SiteConfigResponse
import kotlinx.coroutines.flow.FlowCollector

class VisibilityMapCollector<T>(
    val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The toolbar stays visible unless the site configuration hides it.
        collector.emit((value as SiteConfigResponse?)?.siteHomeHasTopNavBar != false)
    }
}
