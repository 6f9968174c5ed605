/*
 * Immutable value for the in-app browser controls: four button colors, a background color and an
 * icon style string. equals and hashCode cover all six fields in declaration order and handle the
 * string null-safely. toString prints each field by name, so two themes built from the same
 * arguments are interchangeable as keys.
 */
package app.theme;

import F3.UrlJoiner;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * Data class to hold internal browser controls specific theme.
 */
public final class InternalBrowserControlTheme {

    /**
     * color of the back button
     */
    public final int backButtonColor;

    /**
     * color of the forward button
     */
    public final int forwardButtonColor;

    /**
     * color of the external button
     */
    public final int externalButtonColor;

    /**
     * color of the refresh button
     */
    public final int refreshButtonColor;

    /**
     * color of internal browser control background
     */
    public final int backgroundColor;

    /**
     * The only reference field, and the only one that may be null: equals compares it with
     * areEqual, and hashCode maps null to 0.
     */
    public final String iconStyle;

    /**
     * Stores all six arguments as given, with no validation of the colors or the style string.
     */
    public InternalBrowserControlTheme(int backButtonColor, int forwardButtonColor, int externalButtonColor,
                                       int refreshButtonColor, int backgroundColor, String iconStyle) {
        this.backButtonColor = backButtonColor;
        this.forwardButtonColor = forwardButtonColor;
        this.externalButtonColor = externalButtonColor;
        this.refreshButtonColor = refreshButtonColor;
        this.backgroundColor = backgroundColor;
        this.iconStyle = iconStyle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InternalBrowserControlTheme)) return false;

        InternalBrowserControlTheme otherTheme = (InternalBrowserControlTheme) other;

        if (this.backButtonColor != otherTheme.backButtonColor) {
            return false;
        }
        if (this.forwardButtonColor != otherTheme.forwardButtonColor) {
            return false;
        }
        if (this.externalButtonColor != otherTheme.externalButtonColor) {
            return false;
        }
        if (this.refreshButtonColor != otherTheme.refreshButtonColor) {
            return false;
        }
        if (this.backgroundColor != otherTheme.backgroundColor) {
            return false;
        }
        // areEqual treats two null styles as equal and otherwise compares the two strings by
        // content, not by reference.
        if (!Intrinsics.areEqual(this.iconStyle, otherTheme.iconStyle)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The seed is backButtonColor times 31, so 3 gives 93. The next four colors are folded in
        // through UrlJoiner.combineHash with multiplier 31, and overflow wraps.
        int result = Integer.hashCode(this.backButtonColor) * 31;
        result = UrlJoiner.combineHash(forwardButtonColor, result, 31);
        result = UrlJoiner.combineHash(externalButtonColor, result, 31);
        result = UrlJoiner.combineHash(refreshButtonColor, result, 31);
        result = UrlJoiner.combineHash(backgroundColor, result, 31);
        // iconStyle is added last without a multiply, and a null style contributes 0. A null style
        // and a string whose hash is 0 therefore collide here, although equals still tells them
        // apart.
        return result + (iconStyle != null ? iconStyle.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InternalBrowserControlTheme(" +
                "backButtonColor=" + backButtonColor +
                ", forwardButtonColor=" + forwardButtonColor +
                ", externalButtonColor=" + externalButtonColor +
                ", refreshButtonColor=" + refreshButtonColor +
                ", backgroundColor=" + backgroundColor +
                ", iconStyle=" + iconStyle +
                ")";
    }

}
