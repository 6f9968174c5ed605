/*
 * Immutable value holding six int colors for the bottom tab bar, all set once by the constructor
 * and never changed afterwards. equals compares the six fields in declaration order, and hashCode
 * folds the same six fields in the same order. Two instances built from the same six arguments are
 * therefore equal and hash alike, so they behave as one key in hash-based collections. toString
 * prints every field by name.
 */
package app.theme;

import F3.UrlJoiner;

/**
 *
 * Data class to hold bottom tab bar specific theme.
 */
public final class BottomTabBarTheme {

    /**
     * background color
     */
    public final int backgroundColor;

    /**
     * top border color of bottom tab bar
     */
    public final int topBorderColor;

    /**
     * color used for tabs while selected
     */
    public final int selectedItemColor;

    /**
     * color used for tab while not selected
     */
    public final int unselectedItemColor;

    /**
     * color of badge's background of tab
     */
    public final int badgeBackgroundColor;

    /**
     * badge text color of tab
     */
    public final int badgeTextColor;

    /**
     * Stores the arguments exactly as given, with no range check, so any int value is accepted for
     * every color, including 0 and negative values.
     */
    public BottomTabBarTheme(int backgroundColor, int topBorderColor, int selectedItemColor, int unselectedItemColor,
                             int badgeBackgroundColor, int badgeTextColor) {
        this.backgroundColor = backgroundColor;
        this.topBorderColor = topBorderColor;
        this.selectedItemColor = selectedItemColor;
        this.unselectedItemColor = unselectedItemColor;
        this.badgeBackgroundColor = badgeBackgroundColor;
        this.badgeTextColor = badgeTextColor;
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference check short-circuits first; instanceof is false for null, so
        // equals(null) returns false without touching any field.
        if (this == other) return true;
        if (!(other instanceof BottomTabBarTheme)) return false;

        BottomTabBarTheme otherTheme = (BottomTabBarTheme) other;

        // Colors are compared with plain int equality, so two themes match only when every bit of
        // every color agrees.
        if (this.backgroundColor != otherTheme.backgroundColor) {
            return false;
        }
        if (this.topBorderColor != otherTheme.topBorderColor) {
            return false;
        }
        if (this.selectedItemColor != otherTheme.selectedItemColor) {
            return false;
        }
        if (this.unselectedItemColor != otherTheme.unselectedItemColor) {
            return false;
        }
        if (this.badgeBackgroundColor != otherTheme.badgeBackgroundColor) {
            return false;
        }
        if (this.badgeTextColor != otherTheme.badgeTextColor) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns its argument unchanged, so the seed is backgroundColor times
        // 31; for example, backgroundColor 2 gives 62. Each later step passes the running value
        // and the multiplier 31 to UrlJoiner.combineHash, and int arithmetic wraps silently on
        // overflow.
        int result = Integer.hashCode(backgroundColor) * 31;
        result = UrlJoiner.combineHash(topBorderColor, result, 31);
        result = UrlJoiner.combineHash(selectedItemColor, result, 31);
        result = UrlJoiner.combineHash(unselectedItemColor, result, 31);
        result = UrlJoiner.combineHash(badgeBackgroundColor, result, 31);
        // The last field is added without a further multiply. Only fields that equals compares may
        // be folded in here, because hashing a field equals ignores would give equal themes
        // different hashes.
        return Integer.hashCode(badgeTextColor) + result;
    }

    @Override
    public String toString() {
        return "BottomTabBarTheme(" +
                "backgroundColor=" + backgroundColor +
                ", topBorderColor=" + topBorderColor +
                ", selectedItemColor=" + selectedItemColor +
                ", unselectedItemColor=" + unselectedItemColor +
                ", badgeBackgroundColor=" + badgeBackgroundColor +
                ", badgeTextColor=" + badgeTextColor +
                ")";
    }

}
