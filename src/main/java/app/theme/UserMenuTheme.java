/*
 * Immutable value for the user's popup menu. It holds a tinted background Drawable and popup
 * padding, plus the heading, link and footer styling that CommonMenuTheme also carries. The nested
 * factory builds a CommonMenuTheme default at base font size 16, copies its twelve values and adds
 * the two popup fields from ResourceProvider. equals, hashCode and toString cover all fourteen
 * fields, with footerTextColor last.
 */
package app.theme;

import F3.UrlJoiner;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import resources.ResourceProvider;

public final class UserMenuTheme {

    /**
     * Holds the Drawable the factory tinted, by reference, so any later change made to that
     * Drawable object shows through this theme.
     */
    public final Drawable popupMenuBackground;
    public final Insets popupMenuPadding;
    public final Insets headingPadding;
    public final int headingTextColor;
    public final int headingBackgroundColor;
    public final int linkBackgroundColor;
    public final int linkColor;
    public final int linkSelectedColor;
    public final int linkSecondaryColor;
    public final float linkTextSize;
    public final float linkSecondaryTextSize;
    public final Insets linkContainerPaddingIfIconVisible;
    public final Insets linkContainerPaddingIfIconNotVisible;
    public final int footerTextColor;

    /**
     * The parameter order differs from CommonMenuTheme's constructor: the popup fields come first
     * and footerTextColor comes last. Values cannot simply be passed across in the same positions.
     */
    public UserMenuTheme(Drawable popupMenuBackground, Insets popupMenuPadding, Insets headingPadding,
                         int headingTextColor, int headingBackgroundColor, int linkBackgroundColor,
                         int linkColor, int linkSelectedColor, int linkSecondaryColor, float linkTextSize,
                         float linkSecondaryTextSize, Insets linkContainerPaddingIfIconVisible,
                         Insets linkContainerPaddingIfIconNotVisible, int footerTextColor) {
        this.popupMenuBackground = popupMenuBackground;
        this.popupMenuPadding = popupMenuPadding;
        this.headingPadding = headingPadding;
        this.headingTextColor = headingTextColor;
        this.headingBackgroundColor = headingBackgroundColor;
        this.linkBackgroundColor = linkBackgroundColor;
        this.linkColor = linkColor;
        this.linkSelectedColor = linkSelectedColor;
        this.linkSecondaryColor = linkSecondaryColor;
        this.linkTextSize = linkTextSize;
        this.linkSecondaryTextSize = linkSecondaryTextSize;
        this.linkContainerPaddingIfIconVisible = linkContainerPaddingIfIconVisible;
        this.linkContainerPaddingIfIconNotVisible = linkContainerPaddingIfIconNotVisible;
        this.footerTextColor = footerTextColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserMenuTheme)) return false;

        UserMenuTheme that = (UserMenuTheme) o;

        // The Drawable is compared with areEqual, so equality rests on the Drawable class's own
        // equals. Two nulls match.
        if (!Intrinsics.areEqual(this.popupMenuBackground, that.popupMenuBackground)) return false;
        if (!Intrinsics.areEqual(this.popupMenuPadding, that.popupMenuPadding)) return false;
        if (!Intrinsics.areEqual(this.headingPadding, that.headingPadding)) return false;
        if (this.headingTextColor != that.headingTextColor) return false;
        if (this.headingBackgroundColor != that.headingBackgroundColor) return false;
        if (this.linkBackgroundColor != that.linkBackgroundColor) return false;
        if (this.linkColor != that.linkColor) return false;
        if (this.linkSelectedColor != that.linkSelectedColor) return false;
        if (this.linkSecondaryColor != that.linkSecondaryColor) return false;
        if (Float.compare(this.linkTextSize, that.linkTextSize) != 0) return false;
        if (Float.compare(this.linkSecondaryTextSize, that.linkSecondaryTextSize) != 0) return false;
        if (!Intrinsics.areEqual(this.linkContainerPaddingIfIconVisible, that.linkContainerPaddingIfIconVisible)) return false;
        if (!Intrinsics.areEqual(this.linkContainerPaddingIfIconNotVisible, that.linkContainerPaddingIfIconNotVisible)) return false;
        // The last field returns its own comparison instead of a final true, which gives the same
        // result.
        return this.footerTextColor == that.footerTextColor;
    }

    @Override
    public int hashCode() {
        // A null background counts as 0. The seed is the background's hash times 31, and each
        // later step multiplies the running value by 31 before adding the next field.
        int result = (popupMenuBackground != null ? popupMenuBackground.hashCode() : 0) * 31;
        result = (popupMenuPadding.hashCode() + result) * 31;
        result = (headingPadding.hashCode() + result) * 31;
        result = UrlJoiner.combineHash(headingTextColor, result, 31);
        result = UrlJoiner.combineHash(headingBackgroundColor, result, 31);
        result = UrlJoiner.combineHash(linkBackgroundColor, result, 31);
        result = UrlJoiner.combineHash(linkColor, result, 31);
        result = UrlJoiner.combineHash(linkSelectedColor, result, 31);
        result = UrlJoiner.combineHash(linkSecondaryColor, result, 31);
        result = (Float.hashCode(this.linkTextSize) + result) * 31;
        result = (Float.hashCode(this.linkSecondaryTextSize) + result) * 31;
        result = (linkContainerPaddingIfIconVisible.hashCode() + result) * 31;
        result = (linkContainerPaddingIfIconNotVisible.hashCode() + result) * 31;
        // footerTextColor is added last without a multiply, matching its position at the end of
        // equals.
        return Integer.hashCode(footerTextColor) + result;
    }

    @Override
    public String toString() {
        return "UserMenuTheme(" +
                "popupMenuBackground=" + popupMenuBackground +
                ", popupMenuPadding=" + popupMenuPadding +
                ", headingPadding=" + headingPadding +
                ", headingTextColor=" + headingTextColor +
                ", headingBackgroundColor=" + headingBackgroundColor +
                ", linkBackgroundColor=" + linkBackgroundColor +
                ", linkColor=" + linkColor +
                ", linkSelectedColor=" + linkSelectedColor +
                ", linkSecondaryColor=" + linkSecondaryColor +
                ", linkTextSize=" + linkTextSize +
                ", linkSecondaryTextSize=" + linkSecondaryTextSize +
                ", linkContainerPaddingIfIconVisible=" + linkContainerPaddingIfIconVisible +
                ", linkContainerPaddingIfIconNotVisible=" + linkContainerPaddingIfIconNotVisible +
                ", footerTextColor=" + footerTextColor +
                ")";
    }

    /**
     * Stateless holder for the static builder; each call gets a fresh theme.
     */
    public static final class UserMenuThemeFactory {

        /**
         * Builds the default user menu theme on top of the common menu theme.
         */
        public static UserMenuTheme create(ResourceProvider resourceProvider) {
            // Fails immediately, with an exception naming resourceProvider, if it is null.
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            // The base font size is fixed at 16 here. The link sizes are therefore
            // getScaledTextSize(16) and getScaledTextSize(12f), whatever base size the rest of the
            // site uses.
            CommonMenuTheme base = CommonMenuTheme.CommonMenuThemeFactory.create(resourceProvider, 16);
            // Uses the same color id as the common theme's heading and link backgrounds, so the
            // popup tint matches them.
            int backgroundColor = resourceProvider.getColor(2131099721);
            Drawable popupMenuBackground = resourceProvider.getPopupMenuBackground();
            // MULTIPLY multiplies each pixel's channels by the color's, tinting the drawable
            // toward backgroundColor. setColorFilter changes the very object the provider
            // returned, and a null return would throw here.
            popupMenuBackground.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY));
            // The integer is used directly on two sides, and the other two are fixed at 4; a value
            // of 8 gives Insets(8, 4, 8, 4).
            int popupMenuPaddingSize = resourceProvider.getInteger(2131361840);
            Insets popupMenuPadding = new Insets(popupMenuPaddingSize, 4, popupMenuPaddingSize, 4);
            // The remaining values are copied unchanged from the common theme, and its Insets
            // objects are shared rather than copied.
            Insets headingPadding = base.headingPadding;
            int headingTextColor = base.headingTextColor;
            int headingBackgroundColor = base.headingBackgroundColor;
            int linkBackgroundColor = base.linkBackgroundColor;
            int linkColor = base.linkColor;
            int linkSelectedColor = base.linkSelectedColor;
            int linkSecondaryColor = base.linkSecondaryColor;
            float linkTextSize = base.linkTextSize;
            float linkSecondaryTextSize = base.linkSecondaryTextSize;
            Insets linkContainerPaddingIfIconVisible = base.linkContainerPaddingIfIconVisible;
            Insets linkContainerPaddingIfIconNotVisible = base.linkContainerPaddingIfIconNotVisible;
            int footerTextColor = base.footerTextColor;
            // Arguments follow this constructor's own order, with the popup fields first and
            // footerTextColor last.
            return new UserMenuTheme(
                popupMenuBackground, popupMenuPadding, headingPadding, headingTextColor, headingBackgroundColor,
                linkBackgroundColor, linkColor, linkSelectedColor, linkSecondaryColor, linkTextSize,
                linkSecondaryTextSize, linkContainerPaddingIfIconVisible, linkContainerPaddingIfIconNotVisible,
                footerTextColor);
        }

    }

}
