package app.dependencies

import api.sequencer.SiteConfigResponse
import app.theme.SiteTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The site theme from the site config: each site config upstream gives its theme (null while there
 * is no site config).
 */
class SiteThemeFlow(
    private val siteConfig: Flow<SiteConfigResponse?>,
) : Flow<SiteTheme?> {

    override suspend fun collect(collector: FlowCollector<SiteTheme?>) {
        siteConfig.collect { config -> collector.emit(config?.siteTheme) }
    }
}
