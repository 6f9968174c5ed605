package app.dependencies

import app.theme.BottomTabBarTheme
import app.theme.SiteTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The bottom tab bar's theme from the site theme: each site theme upstream gives its bottom tab bar
 * theme (null while there is no site theme).
 */
class BottomNavFlow(
    private val siteTheme: Flow<SiteTheme?>,
) : Flow<BottomTabBarTheme?> {

    override suspend fun collect(collector: FlowCollector<BottomTabBarTheme?>) {
        siteTheme.collect { theme -> collector.emit(theme?.bottomTabBarTheme) }
    }
}
