/*
 * Immutable value describing a menu's heading, link and footer styling: seven colors, two text
 * sizes and three Insets paddings. The nested factory builds one in two ways: create uses only
 * ResourceProvider lookups, and createFromNode first calls create and then overrides the colors
 * and one heading padding side from a JsonNode. Every createFromNode call therefore costs a full
 * create. UserMenuTheme.UserMenuThemeFactory copies a create result at base font size 16 into its
 * own theme. equals, hashCode and toString cover all twelve fields.
 */
package app.theme;

import F3.UrlJoiner;

import kotlin.jvm.internal.Intrinsics;

import app.net.StringUtil;

import com.fasterxml.jackson.databind.JsonNode;

import resources.ResourceProvider;

public final class CommonMenuTheme {

    /**
     * The factory builds this with 36 as the first Insets argument and the standard padding
     * dimension in the other three. createFromNode can replace only the side it reads as top.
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
     * This is the result of resourceProvider.getScaledTextSize(baseFontSize), not the raw base
     * size. linkSecondaryTextSize is the same call on three quarters of the base, so a base of 16
     * gives getScaledTextSize(12f).
     */
    public final float linkTextSize;
    public final float linkSecondaryTextSize;
    /**
     * The factory fills all four sides with one dimension value.
     */
    public final Insets linkContainerPaddingIfIconVisible;
    /**
     * The factory repeats the same dimension on the first three sides. The fourth argument uses
     * the dimension that also sizes the heading padding.
     */
    public final Insets linkContainerPaddingIfIconNotVisible;

    /**
     * Stores every argument as given: Insets are kept by reference and nothing is checked for null
     * or range.
     */
    public CommonMenuTheme(Insets headingPadding, int headingTextColor, int headingBackgroundColor, int linkBackgroundColor,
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
        if (!(o instanceof CommonMenuTheme)) return false;

        CommonMenuTheme that = (CommonMenuTheme) o;

        // Intrinsics.areEqual is null-safe: two nulls match, and otherwise the left value's equals
        // decides. Insets equality is therefore whatever Insets.equals defines.
        if (!Intrinsics.areEqual(this.headingPadding, that.headingPadding)) return false;
        if (this.headingTextColor != that.headingTextColor) return false;
        if (this.headingBackgroundColor != that.headingBackgroundColor) return false;
        if (this.linkBackgroundColor != that.linkBackgroundColor) return false;
        if (this.linkColor != that.linkColor) return false;
        if (this.linkSelectedColor != that.linkSelectedColor) return false;
        if (this.linkSecondaryColor != that.linkSecondaryColor) return false;
        if (this.footerTextColor != that.footerTextColor) return false;
        // Float.compare is used instead of != so that NaN matches NaN and 0.0f differs from -0.0f.
        // This agrees with the Float.hashCode values used in hashCode.
        if (Float.compare(this.linkTextSize, that.linkTextSize) != 0) return false;
        if (Float.compare(this.linkSecondaryTextSize, that.linkSecondaryTextSize) != 0) return false;
        if (!Intrinsics.areEqual(this.linkContainerPaddingIfIconVisible, that.linkContainerPaddingIfIconVisible)) return false;
        if (!Intrinsics.areEqual(this.linkContainerPaddingIfIconNotVisible, that.linkContainerPaddingIfIconNotVisible)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The running value is multiplied by 31 before the next field joins it. The float and
        // Insets steps do this inline: a running value r and a linkTextSize hash h give (h + r) *
        // 31.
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
        // The final field is added without a multiply, so the hash depends on every field equals
        // compares.
        return linkContainerPaddingIfIconNotVisible.hashCode() + result;
    }

    @Override
    public String toString() {
        return "CommonMenuTheme(" +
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

    /**
     * Stateless holder for the two static builders; it has no fields, so calls are independent and
     * may be repeated freely.
     */
    public static final class CommonMenuThemeFactory {

        /**
         * Builds the default menu theme from the app resources.
         */
        public static CommonMenuTheme create(ResourceProvider resourceProvider, int baseFontSize) {
            // Fails immediately, with an exception naming resourceProvider, when it is null,
            // before any lookup runs.
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            // The int cast truncates the float dimension toward zero, so 15.7 becomes 15 before it
            // is used in the heading padding.
            int standardPaddingSize =  (int) resourceProvider.getDimension(2131165946);
            Insets headingPadding = new Insets(36, standardPaddingSize, standardPaddingSize, standardPaddingSize);
            // The heading and footer text colors use the same color id, and the heading and link
            // backgrounds share another. In the default theme each of these pairs is therefore
            // equal.
            int headingTextColor = resourceProvider.getColor(2131099726);
            int headingBackgroundColor = resourceProvider.getColor(2131099721);
            int linkBackgroundColor = resourceProvider.getColor(2131099721);
            int linkColor = resourceProvider.getColor(2131099723);
            int linkSelectedColor = resourceProvider.getColor(2131099724);
            int linkSecondaryColor = resourceProvider.getColor(2131099725);
            // Both sizes pass through getScaledTextSize. The secondary size uses 0.75 of the base,
            // so a base of 20 becomes getScaledTextSize(15f).
            float linkTextScale = resourceProvider.getScaledTextSize(baseFontSize);
            float linkTextSecondaryScale = resourceProvider.getScaledTextSize(baseFontSize * 0.75f);
            // The dimension is boxed to Float once, and that same boxed value fills all four sides
            // of the icon-visible padding.
            Float linkContainerPadding = Float.valueOf(resourceProvider.getDimension(2131165338));
            Insets linkContainerPaddingIfIconVisible = new Insets(
                    linkContainerPadding,
                    linkContainerPadding,
                    linkContainerPadding,
                    linkContainerPadding);
            // Repeats the same dimension lookup for three sides. The last side takes the standard
            // padding dimension, which is also looked up again here.
            float iconNotVisiblePadding = resourceProvider.getDimension(2131165338);
            Insets linkContainerPaddingIfIconNotVisible = new Insets(
                    Float.valueOf(iconNotVisiblePadding),
                    Float.valueOf(iconNotVisiblePadding),
                    Float.valueOf(iconNotVisiblePadding),
                    Float.valueOf(resourceProvider.getDimension(2131165946)));
            // Uses the same color id as headingTextColor, so the default footer text matches the
            // heading text.
            int footerTextColor = resourceProvider.getColor(2131099726);
            return new CommonMenuTheme(
                headingPadding, headingTextColor, headingBackgroundColor, linkBackgroundColor, linkColor,
                linkSelectedColor, linkSecondaryColor, footerTextColor, linkTextScale, linkTextSecondaryScale,
                linkContainerPaddingIfIconVisible, linkContainerPaddingIfIconNotVisible);
        }

        /**
         * Builds the menu theme from the JSON node, falling back to the default theme's values.
         */
        public static CommonMenuTheme createFromNode(ResourceProvider resourceProvider, JsonNode jsonNode,
                                                     int baseFontSize) {
            // Only resourceProvider is checked. A null jsonNode fails at the first get call below.
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            // Builds the complete default theme first. Each value below is passed to StringUtil as
            // the default beside the JsonNode.get result, which is null when the key is absent.
            CommonMenuTheme defaultTheme = create(resourceProvider, baseFontSize);
            Insets defaultHeadingPadding = defaultTheme.headingPadding;
            // Only this side is read from JSON, under key standard_padding, with baseFontSize
            // passed along. The other three sides are copied from the default unchanged.
            int headingPaddingTop = StringUtil.parseDimension(jsonNode.get("standard_padding"), defaultHeadingPadding.top, baseFontSize);
            Insets headingPadding = new Insets(headingPaddingTop, defaultHeadingPadding.right,
                    defaultHeadingPadding.bottom, defaultHeadingPadding.left);
            int headingTextColor = StringUtil.parseHexColor(jsonNode.get("navmenu_text_color"), defaultTheme.headingTextColor);
            int headingBackgroundColor = StringUtil.parseHexColor(jsonNode.get("navmenu_background_color"), defaultTheme.headingBackgroundColor);
            int linkBackgroundColor = StringUtil.parseHexColor(jsonNode.get("navmenu_list_background_color"), defaultTheme.linkBackgroundColor);
            int linkColor = StringUtil.parseHexColor(jsonNode.get("navmenu_link_color"), defaultTheme.linkColor);
            int linkSelectedColor = StringUtil.parseHexColor(jsonNode.get("navmenu_link_selected_color"), defaultTheme.linkSelectedColor);
            int linkSecondaryColor = StringUtil.parseHexColor(jsonNode.get("navmenu_secondary_text_color"), defaultTheme.linkSecondaryColor);
            // The text sizes are computed exactly as create computes them, from baseFontSize. JSON
            // cannot change them.
            float linkTextScale = resourceProvider.getScaledTextSize(baseFontSize);
            float linkTextSecondaryScale = resourceProvider.getScaledTextSize(baseFontSize * 0.75f);
            // Both link container paddings reuse the default theme's Insets objects, so the result
            // shares them with defaultTheme.
            Insets linkContainerPaddingIfIconVisible = defaultTheme.linkContainerPaddingIfIconVisible;
            Insets linkContainerPaddingIfIconNotVisible = defaultTheme.linkContainerPaddingIfIconNotVisible;
            // The footer color is the last JSON override. It falls back to the default's footer
            // color, which equals the default heading text color.
            int footerTextColor = StringUtil.parseHexColor(jsonNode.get("navmenu_footer_text_color"), defaultTheme.footerTextColor);
            return new CommonMenuTheme(
                headingPadding, headingTextColor, headingBackgroundColor, linkBackgroundColor, linkColor,
                linkSelectedColor, linkSecondaryColor, footerTextColor, linkTextScale, linkTextSecondaryScale,
                linkContainerPaddingIfIconVisible, linkContainerPaddingIfIconNotVisible);
        }

    }

}
