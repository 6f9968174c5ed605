/*
 * A cold Flow that maps each upstream SiteTheme to its top navigation bar text color. Each collect
 * call wraps the downstream collector in an IntegerMappingCollector.
 */
package app.dependencies

import app.theme.SiteTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntegerMappingFlow(private val upstream: Flow<SiteTheme?>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        val mapper = IntegerMappingCollector<Int?>(collector)
        upstream.collect(mapper)
    }

    class IntegerMappingCollector<T>(private val collector: FlowCollector<Int?>) :
        FlowCollector<SiteTheme?> {
        override suspend fun emit(value: SiteTheme?) {
            // A null theme, a null nav bar theme or a null color yields null rather than being
            // skipped, so each upstream value gives one downstream value.
            val textColor = value?.topNavigationBarTheme?.textColor
            collector.emit(textColor)
        }
    }
}
