/*
 * Runnable that calls onSiteThemeUpdated on each ThemeListener still reachable in SiteTheme's
 * shared list and skips cleared references; KurogoSite posts it to the main handler.
 */
package app.site;

import java.lang.ref.WeakReference;

public final class ThemeUpdateNotifier implements Runnable {
    @Override
    public final void run() {
        for (WeakReference<SiteTheme.ThemeListener> themeListenerWeakReference : SiteTheme.themeListeners)
        {
            SiteTheme.ThemeListener themeListener = themeListenerWeakReference.get();
            if (themeListener != null) {
                themeListener.onSiteThemeUpdated();
            }
        }
    }
}
