/*
 * Provides a menu activity that hands navigation back to its caller instead of performing it. Menu
 * clicks and searches finish with result code 111 and the chosen URL under "url", while the back
 * button finishes with RESULT_CANCELED. onCreate subscribes to background updates, registers with
 * the site menu and theme listeners, and replays the current menus and theme at once. showMenu
 * switches the drawer and action bar between hidden and locked, and visible and unlocked.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.ref.WeakReference;

import app.auth.PluginRegistry;
import app.plugin.PluginComponent;
import app.navigation.NavbarBackgroundConfiguration;
import app.site.KurogoSite;
import app.site.SiteTheme;
import renvitro.MutableUrlConfig;
import logging.Logger;

public class KurogoActivity extends BaseMenuActivity {
    public static final String TAG = "t4.y";
    public static final String ORIGINAL_RENVITRO_INTENT_KEY = "originalRenviTro";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NavbarBackgroundConfiguration.INSTANCE.getSiteTheme().observe(this, new NavbarBackgroundObserver(this));

        super.onCreate(savedInstanceState);

        // Registers only once per instance; the immediate updates deliver cached menus, and the
        // base handlers only log menus that are still null.
        if(!KurogoSite.menuListeners.contains(this)) {
            KurogoSite.menuListeners.add(this);

            navigationMenuUpdate(KurogoSite.getNavigationMenu());
            userMenuUpdate(KurogoSite.getUserMenu());
        }

        if(!SiteTheme.themeListeners.contains(new WeakReference<>(this))) {
            // A WeakReference keeps the listener list from holding the activity; the theme is
            // applied right away.
            SiteTheme.themeListeners.add(new WeakReference<>(this));
            onSiteThemeUpdated();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void runSearch(MutableUrlConfig urlConfig) {
        returnToApp(urlConfig.getName());
    }

    /**
     * Missing menu data is only logged and the switch goes ahead. True shows the action bar and
     * sets LOCK_MODE_UNDEFINED so the drawer can open; false invalidates the options menu, locks
     * the drawer closed and hides the bar.
     */
    public void showMenu(boolean locked) {
        if(KurogoSite.getNavigationMenu() == null || KurogoSite.getUserMenu() == null) {
            Logger.LOG.error("menu data is not ready");
        }

        if(locked) {
            if(getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        } else {
            supportInvalidateOptionsMenu();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            if(getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

        }
    }

    /**
     * Compares the simple name of the plugin class resolved for the URL with this activity's own;
     * a match means the current screen was picked, so nothing happens. Otherwise it finishes with
     * code 111, the URL and a fade transition.
     */
    @Override
    public void menuClick(View view) {
        MutableUrlConfig renviTro = super.getMenuTagRenviTro(view);

        PluginComponent currentPlugin = PluginRegistry.resolvePlugin(renviTro);
        String currentPluginSimpleName = currentPlugin != null ? currentPlugin.contextClass.getSimpleName() : null;
        String pluginSimpleName = getClass().getSimpleName();

        if (pluginSimpleName.equals(currentPluginSimpleName)) {
            Logger.LOG.warn("user selected the current item from the menu");
            return;
        }

        Intent intent = new Intent();

        intent.putExtra("url", renviTro.getName());

        setResult(111, intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        Logger.LOG.debug("plugin menuClick");
        finish();
    }

    /**
     * Uses the same result contract as menuClick: code 111 with the URL under "url", then a fade
     * transition and finish.
     */
    private void returnToApp(String returnUrl) {
        Intent intent = new Intent();

        intent.putExtra("url", returnUrl);

        setResult(111, intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        Logger.LOG.debug("plugin returnToApp");
        finish();
    }
}
