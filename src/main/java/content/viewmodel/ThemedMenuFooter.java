/*
 * Pairs a MenuFooter with its FooterTheme as a value type. Equality, hash code and string form all
 * depend on both fields.
 */
package content.viewmodel;

import api.sequencer.MenuFooter;
import kotlin.jvm.internal.Intrinsics;

public final class ThemedMenuFooter {
    public final MenuFooter menuFooter;
    public final FooterTheme theme;

    public ThemedMenuFooter(MenuFooter menuFooter, FooterTheme footerTheme) {
        // Only menuFooter is checked for null; theme is stored as given.
        Intrinsics.checkNotNullParameter(menuFooter, "menuFooter");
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
        if (!Intrinsics.areEqual(this.menuFooter, other.menuFooter) || !Intrinsics.areEqual(this.theme, other.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the footer hash plus the theme hash. Two instances that are equal
        // under equals therefore have the same hash.
        return this.theme.hashCode() + (this.menuFooter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ThemedMenuFooter(menuFooter=" + this.menuFooter + ", theme=" + this.theme + ")";
    }
}
