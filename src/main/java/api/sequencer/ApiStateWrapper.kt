package api.sequencer

/** The API answers the screens follow: the site config (theme) and the navigation menu. */
data class ApiStateWrapper(
    @JvmField val configState: SiteConfigResponse?,
    @JvmField val navigationMenuState: NavigationMenuResponse?,
)
