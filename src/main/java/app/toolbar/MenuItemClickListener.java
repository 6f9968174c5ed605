/*
 * Android click listener that forwards each menu click to its MenuItemClickHandler and returns
 * true, so the click counts as handled.
 */
package app.toolbar;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final MenuItemClickHandler invoker;

    public MenuItemClickListener(MenuItemClickHandler invoker) {
        this.invoker = invoker;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem object2) {
        Intrinsics.checkNotNullParameter(object2, "p0");
        this.invoker.invoke(object2);
        return (boolean)Boolean.TRUE;
    }
}
