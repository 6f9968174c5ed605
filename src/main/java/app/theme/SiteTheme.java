/*
 * Immutable aggregate of a whole site's look: a content background color, a base font size and
 * five component themes for the top bar, tab bar, user menu, navigation menu and browser controls.
 * equals, hashCode and toString delegate to the components. Two site themes are therefore equal
 * exactly when their two ints match and each component is equal by its own equals, which compares
 * all of that component's fields.
 */
package app.theme;

import F3.UrlJoiner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class to hold site theme.
 */
public final class SiteTheme {

    /**
     * background color for content area
     */
    public final int contentBackgroundColor;

    /**
     * base font size
     */
    public final int baseFontSize;

    /**
     * top navigation bar theme
     */
    public final TopNavigationBarTheme topNavigationBarTheme;

    /**
     * bottom tab bar theme
     */
    public final BottomTabBarTheme bottomTabBarTheme;

    /**
     * user menu theme
     */
    public final UserMenuTheme userMenuTheme;

    /**
     * navigation menu theme
     */
    public final NavigationMenuTheme navigationMenuTheme;

    /**
     * internal browser control theme
     */
    public final InternalBrowserControlTheme internalBrowserControlTheme;

    /**
     * Stores the component themes by reference, with no null check or copying.
     */
    public SiteTheme(int contentBackgroundColor, int baseFontSize, TopNavigationBarTheme topNavigationBarTheme,
              BottomTabBarTheme bottomTabBarTheme, UserMenuTheme userMenuTheme,
              NavigationMenuTheme navigationMenuTheme, InternalBrowserControlTheme internalBrowserControlTheme) {
        this.contentBackgroundColor = contentBackgroundColor;
        this.baseFontSize = baseFontSize;
        this.topNavigationBarTheme = topNavigationBarTheme;
        this.bottomTabBarTheme = bottomTabBarTheme;
        this.userMenuTheme = userMenuTheme;
        this.navigationMenuTheme = navigationMenuTheme;
        this.internalBrowserControlTheme = internalBrowserControlTheme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SiteTheme)) return false;

        SiteTheme that = (SiteTheme) o;

        if (this.contentBackgroundColor != that.contentBackgroundColor) return false;
        if (this.baseFontSize != that.baseFontSize) return false;
        // areEqual treats two null components as equal and otherwise calls that component's
        // equals.
        if (!Intrinsics.areEqual(this.topNavigationBarTheme, that.topNavigationBarTheme)) return false;
        if (!Intrinsics.areEqual(this.bottomTabBarTheme, that.bottomTabBarTheme)) return false;
        if (!Intrinsics.areEqual(this.userMenuTheme, that.userMenuTheme)) return false;
        if (!Intrinsics.areEqual(this.navigationMenuTheme, that.navigationMenuTheme)) return false;
        if (!Intrinsics.areEqual(this.internalBrowserControlTheme, that.internalBrowserControlTheme)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The seed is contentBackgroundColor times 31, so 1 gives 31. baseFontSize is then folded
        // in through UrlJoiner.combineHash with multiplier 31.
        int result = Integer.hashCode(contentBackgroundColor) * 31;
        result = UrlJoiner.combineHash(baseFontSize, result, 31);
        // Each component contributes its own hashCode, multiplied into the running value, so the
        // result depends on every nested field those components hash. The last component is added
        // without a multiply.
        result = (topNavigationBarTheme.hashCode() + result) * 31;
        result = (bottomTabBarTheme.hashCode() + result) * 31;
        result = (userMenuTheme.hashCode() + result) * 31;
        result = (navigationMenuTheme.hashCode() + result) * 31;
        return internalBrowserControlTheme.hashCode() + result;
    }

    @Override
    public String toString() {
        // Each component renders itself through its own toString, so the output nests the full
        // text of all five themes.
        return "SiteTheme(" +
                "contentBackgroundColor=" + contentBackgroundColor +
                ", baseFontSize=" + baseFontSize +
                ", topNavigationBarTheme=" + topNavigationBarTheme +
                ", bottomTabBarTheme=" + bottomTabBarTheme +
                ", userMenuTheme=" + userMenuTheme +
                ", navigationMenuTheme=" + navigationMenuTheme +
                ", internalBrowserControlTheme=" + internalBrowserControlTheme +
                ")";
    }

}
