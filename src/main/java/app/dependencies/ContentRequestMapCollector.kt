/*
 * Treats each upstream value as a SiteTheme and emits that theme's navigation menu theme
 * downstream.
 */
package app.dependencies

import app.theme.NavigationMenuTheme
import app.theme.SiteTheme
import kotlinx.coroutines.flow.FlowCollector

class ContentRequestMapCollector<T>(private val collector: FlowCollector<NavigationMenuTheme?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value passes on as a null theme, and a non-null value of another type throws
        // ClassCastException.
        val contentRequest = value as SiteTheme?
        val theme = contentRequest?.navigationMenuTheme
        collector.emit(theme)
    }
}
