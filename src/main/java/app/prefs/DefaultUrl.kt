package app.prefs

import app.site.KurogoSite
import welbemex.kurogo.application.KurogoApplication

/** The page a sign-out opens when no authority named one: the site's home page, else the configured site. */
fun defaultUrl(): String = KurogoSite.homeUrl ?: KurogoApplication.getKurogoUrl()
