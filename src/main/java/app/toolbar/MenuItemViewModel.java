package app.toolbar;

import app.bottomnav.Selection;

/**
 * One action button of the top bar: its title, its icon (a remote image with a resource shown until it
 * loads, or only the resource), its badge (an ItemSelection carries the number) and what a tap does.
 */
public final class MenuItemViewModel {
    public final String title;
    public final Icon icon;
    public final Selection selection;
    public final ClickHandler clickHandler;

    public MenuItemViewModel(String title, Icon icon, Selection selection, ClickHandler clickHandler) {
        this.title = title;
        this.icon = icon;
        this.selection = selection;
        this.clickHandler = clickHandler;
    }

    public interface ClickHandler {
        void onClick();
    }

    public static final class Icon {
        public final String url;
        public final int fallbackRes;

        public Icon(String url, int fallbackRes) {
            this.url = url;
            this.fallbackRes = fallbackRes;
        }
    }
}
