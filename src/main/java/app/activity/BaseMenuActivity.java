/*
 * Provides the shared drawer-and-toolbar shell for menu-driven activities. It inflates the layout
 * and wires a DrawerToggle to the drawer, which starts locked closed under a hidden action bar.
 * Site callbacks for theme, navigation menu and user menu recolor views and call
 * supportInvalidateOptionsMenu, which makes onPrepareOptionsMenu rebuild the profile item from a
 * view tag and a cached icon. The two ImageCallback fields feed loaded bitmaps into the toolbar
 * and the drawer tag, and finish cancels their pending loads and leaves the site menu listeners.
 * Subclasses supply menuClick and runSearch.
 */
package app.activity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import app.network.MenuFetcher;
import app.page.SiteHeader;
import app.site.KurogoSite;
import app.site.SiteTheme;
import app.auth.AppPreferences;
import snackbar.LoadingSnackbar;
import app.navigation.NavbarBackgroundConfiguration;
import renvitro.MutableUrlConfig;
import logging.Logger;
import welbemex.kurogo.R;
import welbemex.kurogo.views.Toolbar;

public abstract class BaseMenuActivity extends BaseLoginActivity implements KurogoSite.SiteMenuListener, SiteTheme.ThemeListener {
    public static final String TAG = "t";
    public static final float MENU_WIDTH = 280f;

    public DrawerToggle drawerToggle;
    public View contentView;
    public DrawerLayout drawerLayout;
    public ListView navigationList;

    public MenuItem userMenuItem;
    public Toolbar toolbar;
    public LoadingSnackbar snackbar;
    public Bundle extras;

    /**
     * Stores the loaded profile bitmap as a tag on drawerLayout under the R.id.drawer_layout key,
     * then invalidates the options menu so onPrepareOptionsMenu uses it as the profile icon
     * instead of the themed default.
     */
    public final Target userIconTarget = new Target() {
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {}
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            Logger.LOG.error("picasso profile usermenu callback fail");
        }
        @Override
        public void onBitmapLoaded(Bitmap b, Picasso.LoadedFrom from) {
            drawerLayout.setTag(R.id.drawer_layout, new BitmapDrawable(getResources(), b));
            supportInvalidateOptionsMenu();
        }
    };
    /**
     * Replaces the toolbar navigation icon with the loaded bitmap; finish cancels any pending
     * request for this target.
     */
    public final Target navIconTarget = new Target() {
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {}
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            Logger.LOG.error("picasso profile navtarget callback fail");
        }
        @Override
        public void onBitmapLoaded(Bitmap b, Picasso.LoadedFrom from) {
            toolbar.setNavigationIcon(new BitmapDrawable(getResources(), b));
        }
    };

    /**
     * Fetches the navigation menu on a background thread, and only for a logged-in user; nothing
     * is returned to the caller.
     */
    public static final class FetchNavigationTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final Void doInBackground(Void... params) {
            if (AppPreferences.isLoggedIn()) {
                new MenuFetcher("navigation").fetch();
                Logger.LOG.debug("Fetch navigation menu");
            }
            return null;
        }
    }

    /**
     * Same as FetchNavigationTask but for the user menu; onOptionsItemSelected starts it only once
     * navigation menu data exists.
     */
    public static final class FetchUserMenuTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final Void doInBackground(Void... params) {
            if (AppPreferences.isLoggedIn()) {
                new MenuFetcher("user").fetch();
                Logger.LOG.debug("Fetch user menu");
            }
            return null;
        }
    }

    /**
     * applyTheme runs first and tolerates a null theme; everything after the null check needs both
     * toolbar and theme. Cached menus are then reapplied so they pick up the new colors, and the
     * final invalidation is posted so the toolbar and options menu redraw on the UI thread
     * whichever thread delivered the update.
     */
    @Override
    public void onSiteThemeUpdated() {
        Logger.LOG.debug("Theme changed, updating app");

        final SiteTheme theme = KurogoSite.getSiteTheme();
        applyTheme(theme);

        if (toolbar == null || theme == null) {
            Logger.LOG.warn("No action bar, no change");
            return;
        }

        NavbarBackgroundConfiguration.INSTANCE.update(theme);
        toolbar.setTitleTextColor(theme.navbarTextColor);
        // A null title becomes an empty label; the navbar background color tints the recents
        // entry.
        setTaskDescription(new ActivityManager.TaskDescription(getTitle() == null ? "" : getTitle().toString(), null, theme.navbarBackgroundColor));
        drawerLayout.setBackgroundColor(theme.navMenuListBackgroundColor);
        contentView.setBackgroundColor(theme.navMenuListBackgroundColor);
        navigationList.setBackgroundColor(theme.navMenuListBackgroundColor);

        if (KurogoSite.getNavigationMenu() != null) {
            navigationMenuUpdate(KurogoSite.getNavigationMenu());
        }

        if (KurogoSite.getUserMenu() != null) {
            userMenuUpdate(KurogoSite.getUserMenu());
        }

        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Logger.LOG.debug("Invalidating menus");
                toolbar.invalidate();
                supportInvalidateOptionsMenu();
            }
        });
    }

    /**
     * Tints or clears the toolbar navigation icon on the UI thread and then pushes the theme to
     * BackgroundLiveData; when no icon is set only the push happens. A null theme or null
     * navbarIconStyle takes the clear-filter branch.
     */
    public final void applyTheme(SiteTheme theme) {
        final Drawable navDrawable = getToolbar().getNavigationIcon();
        if (navDrawable != null) {
            // Lowercasing with Locale.ENGLISH makes "DARK" or "Dark" match "dark" whatever the
            // device locale.
            if (theme != null && theme.navbarIconStyle != null && theme.navbarIconStyle.toLowerCase(Locale.ENGLISH).equals("dark")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        navDrawable.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        navDrawable.clearColorFilter();
                    }
                });
            }
        }
        NavbarBackgroundConfiguration.INSTANCE.update(theme);
    }

    /**
     * Null data is only logged, so the current menu stays as it was and no menu invalidation
     * happens.
     */
    @Override
    public void navigationMenuUpdate(SiteHeader data) {
        Logger.LOG.debug("Updating the navigation menu");

        if (data != null) {
            setupNavigationMenu(data);
            supportInvalidateOptionsMenu();
        } else {
            Logger.LOG.debug("navigationMenuUpdate received null data");
        }
    }

    @Override
    public void userMenuUpdate(SiteHeader data) {
        Logger.LOG.debug("Updating the user menu");

        if (data != null) {
            setupUserMenu(data);
            supportInvalidateOptionsMenu();
        } else {
            Logger.LOG.debug("userMenuUpdate received null data");
        }
    }

    /**
     * Closes the drawer and returns the MutableUrlConfig stored on the view under the
     * R.id.navigation_list key; a missing keyed tag gives null, and any other type fails the cast.
     */
    public MutableUrlConfig getMenuTagRenviTro(View view) {
        // views carrying a plain tag are not handled
        if (view.getTag() != null) {
            throw new NullPointerException();
        }
        drawerLayout.closeDrawer(contentView);
        return (MutableUrlConfig) view.getTag(R.id.navigation_list);
    }

    public void setupUserMenu(SiteHeader data) {
        Logger.LOG.info("setupUserMenu(), returning because Hello is not complete");
    }

    public void setupNavigationMenu(SiteHeader data) {
        Logger.LOG.debug("Setting up navigation menu");
        Logger.LOG.info("setupNavigationMenu(), returning because Hello is not complete");
    }

    /**
     * A LayoutResource int extra replaces the default layout, so that layout must still contain
     * drawer_layout, content_frame and navigation_list, or the calls below fail on null; the
     * toolbar alone is optional.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Drawable up = getResources().getDrawable(R.drawable.ic_hamburger);
        int upHeight = up.getIntrinsicHeight();

        extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("LayoutResource")) {
            setContentView(extras.getInt("LayoutResource"));
            Logger.LOG.info("reading layout extra in menu activity");
        } else {
            setContentView(R.layout.activity_main_kgo);
        }


        drawerLayout = findViewById(R.id.drawer_layout);
        contentView = findViewById(R.id.content_frame);
        navigationList = findViewById(R.id.navigation_list);
        // The loading layout shows while the list has no items.
        navigationList.setEmptyView(findViewById(R.id.loading_layout));
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Toolbar and action bar stay hidden until KurogoActivity.showMenu reveals them.
            toolbar.setVisibility(View.INVISIBLE);
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

        }

        drawerToggle = new DrawerToggle(this, this, drawerLayout, toolbar);


        drawerLayout.addDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(drawerToggle);
        // Locked closed, the drawer cannot be swiped open until showMenu unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Syncs the hamburger indicator with the restored drawer state, then reapplies any cached
     * theme so the icon tint matches.
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (null != this.drawerToggle) {
            drawerToggle.syncState();
        }

        if (KurogoSite.getSiteTheme() != null) {
            applyTheme(KurogoSite.getSiteTheme());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Treats the first item of menu_main as the profile item. When the view tag holds SiteHeader
     * data, the item is enabled and titled from getTitleOpen, falling back to getTitle. It shows
     * the loaded bitmap if one is cached, else a themed default. Without user data it is disabled
     * only when navigation data is also missing; otherwise its enabled state is left unchanged.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        userMenuItem = menu.getItem(0);

        // the tag of this view holds the user menu data
        if (findViewById(2131296331).getTag() != null) {

            SiteHeader theModule = (SiteHeader) findViewById(2131296331).getTag();

            userMenuItem.setEnabled(true);
            String title = theModule.getTitleOpen();
            if (title == null) {
                title = theModule.getTitle();
            }
            userMenuItem.setTitle(title);
            MenuItemCompat.setTooltipText(userMenuItem, title);

            if (drawerLayout.getTag(R.id.drawer_layout) != null) {
                userMenuItem.setIcon((Drawable) drawerLayout.getTag(R.id.drawer_layout));
            } else {
                SiteTheme theme = KurogoSite.getSiteTheme();
                // A "dark" navbar style gets the light profile drawable and any other style the
                // dark one, the same test applyTheme uses for tinting.
                if (theme != null && theme.navbarIconStyle != null && theme.navbarIconStyle.toLowerCase(Locale.ENGLISH).equals("dark")) {
                    userMenuItem.setIcon(R.drawable.ic_icon_profile_user_light);
                } else {
                    userMenuItem.setIcon(R.drawable.ic_icon_profile_user_dark);
                }
            }
            if (userMenuItem != null && userMenuItem.getIcon() != null)
                userMenuItem.getIcon().invalidateSelf();
        } else if (KurogoSite.getNavigationMenu() == null) {
            userMenuItem.setEnabled(false);
            Logger.LOG.debug("Navigation menu data is null, disabling user menu");
        }

        if (navigationList != null)
            navigationList.invalidate();

        contentView.invalidate();

        return true;
    }

    /**
     * The home button toggles the drawer and consumes the event. The profile item closes an open
     * drawer and fetches whatever menu data is missing, navigation first, so the user menu is
     * fetched only on a later tap once navigation exists. All other paths return false, so the
     * event is not reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        if(item.getItemId()!= R.id.action_profile ) {
            if (item.getItemId() == android.R.id.home) {
                drawerToggle.onOptionsItemSelected(item);
                return true;
            }
        }


        if (item.getItemId() == R.id.action_profile) {
            if (drawerLayout.isDrawerOpen(contentView)) {
                drawerLayout.closeDrawer(contentView);
            }

            if (KurogoSite.getNavigationMenu() == null) {
                new FetchNavigationTask().execute();
                return false;
            } else if (KurogoSite.getUserMenu() == null) {
                new FetchUserMenuTask().execute();
            }
            

        }

        return false;
    }

    public abstract void menuClick(View view);


    public abstract void runSearch(MutableUrlConfig urlConfig);



    public void showBottomLoader() {
        showBottomLoader(Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * Cancels image requests for both targets so their callbacks do not touch this activity's
     * views after it ends, and removes it from the menu listeners KurogoActivity joins in
     * onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        Picasso imageLoader = Picasso.get();
        if (userIconTarget == null) {
            throw new IllegalArgumentException("target cannot be null.");
        }
        imageLoader.cancelRequest(userIconTarget);
        imageLoader = Picasso.get();
        if (navIconTarget == null) {
            throw new IllegalArgumentException("target cannot be null.");
        }
        imageLoader.cancelRequest(navIconTarget);
        KurogoSite.menuListeners.remove(this);
    }

    /**
     * Does nothing while finishing, or when the existing snackbar is already shown or queued.
     * Otherwise it inflates a fresh loader into act_main_container, replaces the snackbar field,
     * removes padding so it sits flush, and shows it. The no-argument overload uses
     * LENGTH_INDEFINITE.
     */
    public void showBottomLoader(int duration) {
        if (!isFinishing()) {
            BaseTransientBottomBar bar = snackbar;
            if (bar != null) {
                boolean isCurrent = bar.isShownOrQueued();
                if (isCurrent) {
                    Logger.LOG.debug("skip show loader");
                    return;
                }
            }
            FrameLayout container = (FrameLayout) findViewById(R.id.act_main_container);
            // bottom loader layout
            View loaderView = LayoutInflater.from(container.getContext()).inflate(2131493024, container, false);
            LoadingSnackbar.SpinnerAnimator callback = new LoadingSnackbar.SpinnerAnimator(loaderView);
            Context context = container.getContext();
            LoadingSnackbar loader = new LoadingSnackbar(context, container, loaderView, callback);
            loader.setDuration(duration);
            snackbar = loader;
            loader.getView().setPadding(0, 0, 0, 0);
            snackbar.show();
            return;
        }
        Logger.LOG.debug("skip show loader");
    }

    public LoadingSnackbar getSnackbar() {
        return snackbar;
    }

    /**
     * Forwards the change to the toggle's delegate and resyncs so the indicator matches the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (null != drawerToggle) {
            drawerToggle.onConfigurationChanged(newConfig);
            drawerToggle.syncState();
        }
    }

}
