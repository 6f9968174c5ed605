/*
 * Immutable value with the same twelve fields as CommonMenuTheme, in the same order: heading, link
 * and footer colors, two text sizes and three Insets paddings. No factory is given here, so every
 * value must be passed to the constructor. equals checks instanceof NavigationMenuTheme, so a
 * NavigationMenuTheme never equals a CommonMenuTheme even when every field matches. equals,
 * hashCode and toString each walk all twelve fields.
 */
package app.theme;

import F3.UrlJoiner;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationMenuTheme {

    /**
     * The three Insets fields are compared through areEqual, so their equality follows
     * Insets.equals. hashCode folds in each one's own hashCode.
     */
    public final Insets headingPadding;
    public final int headingTextColor;
    public final int headingBackgroundColor;
    public final int linkBackgroundColor;
    public final int linkColor;
    public final int linkSelectedColor;
    public final int linkSecondaryColor;
    public final int footerTextColor;
    /**
     * Float text sizes: equality uses Float.compare, so NaN matches NaN and 0.0f differs from
     * -0.0f.
     */
    public final float linkTextSize;
    public final float linkSecondaryTextSize;
    public final Insets linkContainerPaddingIfIconVisible;
    public final Insets linkContainerPaddingIfIconNotVisible;


    /**
     * Stores all twelve arguments without validation. The parameter order matches
     * CommonMenuTheme's constructor, so a CommonMenuTheme's fields can be passed across one for
     * one.
     */
    public NavigationMenuTheme(Insets headingPadding, int headingTextColor, int headingBackgroundColor, int linkBackgroundColor,
                               int linkColor, int linkSelectedColor, int linkSecondaryColor, int footerTextColor, float linkTextSize,
                               float linkSecondaryTextSize, Insets linkContainerPaddingIfIconVisible,
                               Insets linkContainerPaddingIfIconNotVisible) {
        this.headingPadding = headingPadding;
        this.headingTextColor = headingTextColor;
        this.headingBackgroundColor = headingBackgroundColor;
        this.linkBackgroundColor = linkBackgroundColor;
        this.linkColor = linkColor;
        this.linkSelectedColor = linkSelectedColor;
        this.linkSecondaryColor = linkSecondaryColor;
        this.footerTextColor = footerTextColor;
        this.linkTextSize = linkTextSize;
        this.linkSecondaryTextSize = linkSecondaryTextSize;
        this.linkContainerPaddingIfIconVisible = linkContainerPaddingIfIconVisible;
        this.linkContainerPaddingIfIconNotVisible = linkContainerPaddingIfIconNotVisible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavigationMenuTheme)) return false;

        NavigationMenuTheme that = (NavigationMenuTheme) o;

        // Fields are checked in declaration order, and the first mismatch returns false without
        // looking at the rest.
        if (!Intrinsics.areEqual(this.headingPadding, that.headingPadding)) return false;
        if (this.headingTextColor != that.headingTextColor) return false;
        if (this.headingBackgroundColor != that.headingBackgroundColor) return false;
        if (this.linkBackgroundColor != that.linkBackgroundColor) return false;
        if (this.linkColor != that.linkColor) return false;
        if (this.linkSelectedColor != that.linkSelectedColor) return false;
        if (this.linkSecondaryColor != that.linkSecondaryColor) return false;
        if (this.footerTextColor != that.footerTextColor) return false;
        if (Float.compare(this.linkTextSize, that.linkTextSize) != 0) return false;
        if (Float.compare(this.linkSecondaryTextSize, that.linkSecondaryTextSize) != 0) return false;
        if (!Intrinsics.areEqual(this.linkContainerPaddingIfIconVisible, that.linkContainerPaddingIfIconVisible)) return false;
        if (!Intrinsics.areEqual(this.linkContainerPaddingIfIconNotVisible, that.linkContainerPaddingIfIconNotVisible)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields the same way as CommonMenuTheme.hashCode. Each step multiplies the
        // running value by 31 before the next field joins, so a running value r and a linkTextSize
        // hash h give (h + r) * 31. The last field is added without a multiply.
        int result = headingPadding.hashCode() * 31;
        result = UrlJoiner.combineHash(headingTextColor, result, 31);
        result = UrlJoiner.combineHash(headingBackgroundColor, result, 31);
        result = UrlJoiner.combineHash(linkBackgroundColor, result, 31);
        result = UrlJoiner.combineHash(linkColor, result, 31);
        result = UrlJoiner.combineHash(linkSelectedColor, result, 31);
        result = UrlJoiner.combineHash(linkSecondaryColor, result, 31);
        result = UrlJoiner.combineHash(footerTextColor, result, 31);
        result = (Float.hashCode(linkTextSize) + result) * 31;
        result = (Float.hashCode(linkSecondaryTextSize) + result) * 31;
        result = (linkContainerPaddingIfIconVisible.hashCode() + result) * 31;
        return linkContainerPaddingIfIconNotVisible.hashCode() + result;
    }

    @Override
    public String toString() {
        // Lists every field by name. Insets values print through their own toString, and floats
        // print in Java's default float format.
        return "NavigationMenuTheme(" +
                "headingPadding=" + headingPadding +
                ", headingTextColor=" + headingTextColor +
                ", headingBackgroundColor=" + headingBackgroundColor +
                ", linkBackgroundColor=" + linkBackgroundColor +
                ", linkColor=" + linkColor +
                ", linkSelectedColor=" + linkSelectedColor +
                ", linkSecondaryColor=" + linkSecondaryColor +
                ", footerTextColor=" + footerTextColor +
                ", linkTextSize=" + linkTextSize +
                ", linkSecondaryTextSize=" + linkSecondaryTextSize +
                ", linkContainerPaddingIfIconVisible=" + linkContainerPaddingIfIconVisible +
                ", linkContainerPaddingIfIconNotVisible=" + linkContainerPaddingIfIconNotVisible +
                ")";
    }

}
