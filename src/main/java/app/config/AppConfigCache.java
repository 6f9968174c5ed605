package app.config;

import java.net.MalformedURLException;

import app.site.KurogoSite;
import welbemex.kurogo.application.KurogoApplication;

/**
 * The app-wide site configuration that KurogoSite keeps in memory (the site's hashes, menus and theme).
 */
public final class AppConfigCache {
    private AppConfigCache() {
    }

    /** Forgets the cached configuration of the old site and sets the site up again at the app's KurogoURL. */
    public static void reset(KurogoApplication application) throws MalformedURLException {
        KurogoSite.deployHash = null;
        KurogoSite.stateHash = null;
        KurogoSite.navigationMenuHash = null;
        KurogoSite.userMenuHash = null;
        KurogoSite.siteConfigHash = null;
        KurogoSite.navigationMenu = null;
        KurogoSite.userMenu = null;
        KurogoSite.siteTheme = null;
        KurogoSite.unreadMessageCount = null;
        new KurogoSite(KurogoApplication.getKurogoUrl());
    }
}
