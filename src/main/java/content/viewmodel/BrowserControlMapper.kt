/*
 * Forwards each value, cast to a nullable site theme, upstream as its internal browser control
 * theme, with null passing through as null.
 */
package content.viewmodel

import app.theme.InternalBrowserControlTheme
import app.theme.SiteTheme
import kotlinx.coroutines.flow.FlowCollector

internal class BrowserControlMapper<T>(
    private val upstream: FlowCollector<InternalBrowserControlTheme?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value that is not a site theme throws ClassCastException here.
        upstream.emit((value as SiteTheme?)?.internalBrowserControlTheme)
    }
}
