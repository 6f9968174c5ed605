package content.viewmodel;

import androidx.lifecycle.ViewModel;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;
import api.sequencer.MenuLink;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class NavigationMenuLinkViewModel extends ViewModel {
    public final String label;
    public final M4.LinkClickHandler onClick;
    public final MenuLink menuLink;
    public final app.theme.NavigationMenuTheme theme;
    public final Lazy selectedItem;
    public final String title;
    public final String subtitle;

    public NavigationMenuLinkViewModel(MenuLink menuLink, app.theme.NavigationMenuTheme navigationMenuTheme, M4.LinkClickHandler linkClickHandler) {
        Intrinsics.checkNotNullParameter(menuLink, "menuLink");
        Intrinsics.checkNotNullParameter(navigationMenuTheme, "theme");
        this.menuLink = menuLink;
        this.theme = navigationMenuTheme;
        this.onClick = linkClickHandler;
        this.selectedItem = LazyKt.lazy(new A5.DeferredValue(this, 2));
        this.label = menuLink.iconImageDescription;
        this.title = menuLink.title;
        this.subtitle = menuLink.subtitle;
    }

    public final String getIconUrl() {
        String str = this.menuLink.iconUrl;
        if (str != null) {
            RenviTroCreator.INSTANCE.getClass();
            RenviTro renviTro = RenviTroCreator.create(str);
            if (renviTro != null) {
                return renviTro.getIconUrl();
            }
        }
        return null;
    }
}
