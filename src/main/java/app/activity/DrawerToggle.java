/*
 * Drawer toggle on ActionBarDrawerToggle tied to a BaseMenuActivity. onDrawerOpened and
 * onDrawerClosed let the base class set the indicator position to 1 or 0 and switch the navigation
 * content description. onDrawerOpened refreshes the options menu only once the navigation menu is
 * loaded; otherwise it starts a fetch. onDrawerClosed always refreshes the menu.
 */
package app.activity;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.site.KurogoSite;

public final class DrawerToggle extends ActionBarDrawerToggle {
  public final BaseMenuActivity activity;

  public DrawerToggle(BaseMenuActivity activity, BaseMenuActivity owner,
                      DrawerLayout drawerLayout, Toolbar toolbar) {
    // The minified build dropped the open/close content-description string ids; 0 keeps the
    // default navigation description.
    super(owner, drawerLayout, toolbar, 0, 0);
    this.activity = activity;
  }

  @Override
  public final void onDrawerOpened(View parent) {
    // The base class sets position 1.0 and the close description; onDrawerClosed below mirrors it
    // with 0.0 and the open description.
    super.onDrawerOpened(parent);
    // Navigation menu not loaded yet: fetch it instead of refreshing the options menu.
    if (KurogoSite.getNavigationMenu() == null) {
      (new BaseMenuActivity.FetchNavigationTask()).execute(new Void[0]);
      return;
    }

    // The options menu is refreshed only when the navigation menu already exists.
    this.activity.supportInvalidateOptionsMenu();
  }

  @Override
  public final void onDrawerClosed(View parent) {
    super.onDrawerClosed(parent);
    // onDrawerClosed refreshes the options menu every time, with no check on the navigation menu.
    this.activity.supportInvalidateOptionsMenu();
  }
}
