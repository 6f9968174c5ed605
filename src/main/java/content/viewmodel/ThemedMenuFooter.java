package content.viewmodel;

import api.sequencer.MenuFooter;

public final class ThemedMenuFooter {
    public final MenuFooter menuFooter;
    public final FooterTheme theme;

    public ThemedMenuFooter(MenuFooter menuFooter, FooterTheme footerTheme) {
        a4.l_2.e(menuFooter, "menuFooter");
        this.menuFooter = menuFooter;
        this.theme = footerTheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemedMenuFooter)) {
            return false;
        }
        ThemedMenuFooter other = (ThemedMenuFooter) obj;
        if (!a4.l_2.a(this.menuFooter, other.menuFooter) || !a4.l_2.a(this.theme, other.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.theme.hashCode() + (this.menuFooter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ThemedMenuFooter(menuFooter=" + this.menuFooter + ", theme=" + this.theme + ")";
    }
}
