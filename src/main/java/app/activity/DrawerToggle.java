/*
 * Drawer toggle on h.c_2 tied to a BaseMenuActivity. b and c set the value passed to d() to 1 or 0
 * and switch the navigation icon between fields e and d. b refreshes the options menu only once
 * the navigation menu is loaded; otherwise it starts a fetch. c always refreshes the menu.
 */
package app.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.site.KurogoSite;

public final class DrawerToggle extends h.c_2 {
  public final BaseMenuActivity activity;

  public DrawerToggle(BaseMenuActivity activity, BaseMenuActivity owner,
                      DrawerLayout drawerLayout, Toolbar toolbar) {
    super(owner, drawerLayout, toolbar);
    this.activity = activity;
  }

  @Override
  public final void b(View parent) {
    // b uses 1.0 and icon e; c below mirrors it with 0.0 and icon d.
    this.d(1.0F);
    int navigationIcon = this.e;
    this.a.d(navigationIcon);
    // Navigation menu not loaded yet: fetch it instead of refreshing the options menu.
    if (KurogoSite.getNavigationMenu() == null) {
      (new BaseMenuActivity.FetchNavigationTask()).execute(new Void[0]);
      return;
    }

    // The options menu is refreshed only when the navigation menu already exists.
    this.activity.supportInvalidateOptionsMenu();
  }

  @Override
  public final void c(View parent) {
    this.d(0.0F);
    int navigationIcon = this.d;
    this.a.d(navigationIcon);
    // c refreshes the options menu every time, with no check on the navigation menu.
    this.activity.supportInvalidateOptionsMenu();
  }
}
