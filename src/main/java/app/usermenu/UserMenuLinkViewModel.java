/*
 * Holds what a link row shows and does: label and detail taken from the MenuLink's title and
 * subtitle, an icon URL string, a divider flag chosen by the caller, and the LinkAction run on
 * click.
 */
package app.usermenu;

import androidx.lifecycle.ViewModel;

import api.sequencer.MenuLink;

import app.actions.LinkAction;
import app.theme.UserMenuTheme;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

import kotlin.jvm.internal.Intrinsics;

public final class UserMenuLinkViewModel extends ViewModel {
    public final UserMenuTheme style;
    public final boolean showDivider;
    public final LinkAction onClick;
    public final String label;
    public final String detail;
    public final String iconLabel;
    public final String contentDescription;

    public UserMenuLinkViewModel(MenuLink menuLink, UserMenuTheme userMenuTheme, boolean z,
            LinkAction linkAction) {
        Intrinsics.checkNotNullParameter(menuLink, "menuLink");
        this.style = userMenuTheme;
        this.showDivider = z;
        this.onClick = linkAction;
        this.label = menuLink.title;
        this.detail = menuLink.subtitle;
        // iconLabel ends up null when iconUrl is null, when RenviTroCreator returns null, or when
        // the parsed value has no URL. Otherwise it is the parsed URL's string form.
        // UserMenuLinkBinder hides the icon whenever iconLabel is null.
        String iconUrl = menuLink.iconUrl;
        String str;
        if (iconUrl != null) {
            RenviTro create = RenviTroCreator.create(iconUrl);
            if (create != null && create.getUrl() != null) {
                str = create.getUrl().toString();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        this.iconLabel = str;
        this.contentDescription = menuLink.iconImageDescription;
    }
}
