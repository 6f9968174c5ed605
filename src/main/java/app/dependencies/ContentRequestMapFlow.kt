/*
 * A cold flow that subscribes to the upstream again on every collect and passes each item through
 * ContentRequestMapCollector, so it emits one nullable theme per upstream item.
 */
package app.dependencies

import app.theme.NavigationMenuTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentRequestMapFlow(private val upstream: Flow<*>) : Flow<NavigationMenuTheme?> {
    override suspend fun collect(collector: FlowCollector<NavigationMenuTheme?>) {
        upstream.collect(ContentRequestMapCollector(collector))
    }
}
