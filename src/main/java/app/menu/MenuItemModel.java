package app.menu;

import kotlin.jvm.functions.Function1;

/**
 * One tab of the bottom bar: its menu id (the tab's position), title, page, icon and selected icon
 * resources, and what a tap on the already selected tab does.
 */
public final class MenuItemModel {
    public final int id;
    public final String title;
    public final String url;
    public final Integer iconRes;
    public final Integer selectedIconRes;
    public final boolean enabled;
    public final Function1<MenuItemModel, ?> onTap;

    public MenuItemModel(int id, String title, String url, Integer iconRes, Integer selectedIconRes, Function1<MenuItemModel, ?> onTap) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.enabled = true;
        this.onTap = onTap;
    }
}
