/*
 * Holds a menu link's display data and click handling for NavigationMenuLinkBinder. Title,
 * subtitle and icon description are copied from the MenuLink at construction. The click target is
 * parsed once, on demand, through a Lazy that wraps LinkTarget. The icon URL is parsed again on
 * every getIconUrl call.
 */
package content.viewmodel;

import androidx.lifecycle.ViewModel;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;
import api.sequencer.MenuLink;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class NavigationMenuLinkViewModel extends ViewModel {
    public final String label;
    public final Function1 onClick;
    public final MenuLink menuLink;
    public final app.theme.NavigationMenuTheme theme;
    /**
     * Lazy, so linkUrl is parsed only on the first read rather than when each row's view model is
     * built.
     */
    public final Lazy selectedItem;
    public final String title;
    public final String subtitle;

    public NavigationMenuLinkViewModel(MenuLink menuLink, app.theme.NavigationMenuTheme navigationMenuTheme, Function1 linkClickHandler) {
        Intrinsics.checkNotNullParameter(menuLink, "menuLink");
        Intrinsics.checkNotNullParameter(navigationMenuTheme, "theme");
        this.menuLink = menuLink;
        this.theme = navigationMenuTheme;
        this.onClick = linkClickHandler;
        this.selectedItem = LazyKt.lazy(new LinkTarget(menuLink));
        this.label = menuLink.iconImageDescription;
        this.title = menuLink.title;
        this.subtitle = menuLink.subtitle;
    }

    /**
     * Returns the parsed URL as a string. It returns null when iconUrl is missing, when create
     * returns null, or when the result has no URL. Nothing is cached, so each call repeats the
     * parse.
     */
    public final String getIconUrl() {
        String str = this.menuLink.iconUrl;
        if (str != null) {
            RenviTroCreator.INSTANCE.getClass();
            RenviTro renviTro = RenviTroCreator.create(str);
            if (renviTro != null && renviTro.getUrl() != null) {
                return renviTro.getUrl().toString();
            }
        }
        return null;
    }

    /** The link's target URL, parsed on first use (null when it has none or it does not parse). */
    public static final class LinkTarget implements Function0 {
        public final MenuLink menuLink;

        public LinkTarget(MenuLink menuLink) {
            this.menuLink = menuLink;
        }

        @Override
        public final Object invoke() {
            String linkUrl = this.menuLink.linkUrl;
            if (linkUrl == null) {
                return null;
            }
            // May return null when create cannot build a RenviTro. The click collector treats that
            // the same as a missing linkUrl.
            return RenviTroCreator.create(linkUrl);
        }
    }
}
