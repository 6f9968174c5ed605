/*
 * Immutable value for the top navigation bar: background, text and secondary colors plus an icon
 * style string. equals and hashCode cover all four fields in declaration order and treat the
 * string null-safely. toString prints each field by name.
 */
package app.theme;

import F3.UrlJoiner;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * Data class to hold top navigation bar specific theme.
 */
public final class TopNavigationBarTheme {

    /**
     * background color for navigation bar
     */
    public final int backgroundColor;

    /**
     * text color for navigation bar
     */
    public final int textColor;

    /**
     * secondary color
     */
    public final int navbarSecondaryColor;

    /**
     * The only reference field, and it may be null: equality uses areEqual, and hashCode counts a
     * null style as 0.
     */
    public final String iconStyle;

    public TopNavigationBarTheme(int backgroundColor, int textColor, int navbarSecondaryColor, String iconStyle) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.navbarSecondaryColor = navbarSecondaryColor;
        this.iconStyle = iconStyle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TopNavigationBarTheme)) return false;

        TopNavigationBarTheme otherTheme = (TopNavigationBarTheme) other;

        if (this.backgroundColor != otherTheme.backgroundColor) {
            return false;
        }
        if (this.textColor != otherTheme.textColor) {
            return false;
        }
        if (this.navbarSecondaryColor != otherTheme.navbarSecondaryColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconStyle, otherTheme.iconStyle)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The seed is backgroundColor times 31, so 5 gives 155. textColor and navbarSecondaryColor
        // are then folded in through UrlJoiner.combineHash with multiplier 31.
        int result = Integer.hashCode(this.backgroundColor) * 31;
        result = UrlJoiner.combineHash(textColor, result, 31);
        result = UrlJoiner.combineHash(navbarSecondaryColor, result, 31);
        // iconStyle is added last without a multiply. A null style and a string hashing to 0 give
        // the same hash, but equals still separates them.
        return result + (iconStyle != null ? iconStyle.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TopNavigationBarTheme(" +
                "backgroundColor=" + backgroundColor +
                ", textColor=" + textColor +
                ", navbarSecondaryColor=" + navbarSecondaryColor +
                ", iconStyle=" + iconStyle +
                ")";
    }

}
