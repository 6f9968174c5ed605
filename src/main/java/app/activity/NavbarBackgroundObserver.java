/*
 * Paints the menu activity's toolbar with the navbar background color of each site theme that
 * NavbarBackgroundConfiguration publishes; a null theme or a layout without a toolbar leaves it
 * as it is.
 */
package app.activity;

import androidx.lifecycle.Observer;

import app.site.SiteTheme;

public final class NavbarBackgroundObserver implements Observer<SiteTheme> {
    public final BaseMenuActivity activity;

    public NavbarBackgroundObserver(BaseMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(SiteTheme theme) {
        if (theme != null && activity.toolbar != null) {
            activity.toolbar.setBackgroundColor(theme.navbarBackgroundColor);
        }
    }
}
