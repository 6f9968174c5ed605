/*
 * Turns the raw text of a siteconfig answer into a SiteConfigResponse. The string is parsed to a
 * JSON tree, checked against the command name siteconfig, and its response object is read. A theme
 * object there drives a SiteTheme in which every color has a fallback from the sequencer's
 * ResourceProvider. Without a theme, the whole SiteTheme comes from those resource values and a
 * base font size of 16. The result also carries the navbar image, the navigation group link map
 * and two flags read from response.
 */
package api.sequencer;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import app.net.StringUtil;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.JsonHelper;
import resources.ResourceProvider;
import app.theme.BottomTabBarTheme;
import app.theme.CommonMenuTheme;
import app.theme.InternalBrowserControlTheme;
import app.theme.Insets;
import app.theme.NavigationMenuTheme;
import app.theme.SiteTheme;
import app.theme.TopNavigationBarTheme;
import app.theme.UserMenuTheme;

import com.fasterxml.jackson.databind.JsonNode;

public final class SiteConfigParser implements Function1 {
    /**
     * Read only for its resources field, which supplies every fallback color, integer and
     * drawable.
     */
    public final ApiSequencer sequencer;

    public SiteConfigParser(ApiSequencer apiSequencer) {
        this.sequencer = apiSequencer;
    }

    @Override
    public final Object invoke(Object obj) {
        int d;
        int d2;
        int d3;
        SiteTheme siteTheme;
        String string = (String) obj;
        // The input must be non-null; a null string throws here before any parsing.
        Intrinsics.checkNotNullParameter(string, "it");
        ResourceProvider resourceProvider = this.sequencer.resources;
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        JsonNode inputJson = JsonHelper.parseTree(string);
        int i = ApiResponseException.ERROR_CODE;
        ApiResponseException.CommandValidator.validateCommand(inputJson, "siteconfig");
        JsonNode json = inputJson.get("response");
        // A missing response key stops parsing here with an exception.
        Intrinsics.checkNotNull(json);
        JsonNode jsonNode = json.get("theme");
        // With no theme object, the else branch builds every theme part from resources instead.
        if (jsonNode != null) {
            JsonNode jsonNode2 = jsonNode.get("base_font_size");
            // The base font size read here, d, feeds both menu theme factories and the SiteTheme;
            // 16 is passed as the default.
            d = StringUtil.parseDimension(jsonNode2, 16, 16);
            int i2 = 2131099683;
            int i3 = 2131099719;
            // findValue searches the whole theme subtree for the first body_background_color
            // field, unlike get, which reads only a direct child.
            d2 = StringUtil.parseHexColor(jsonNode.findValue("body_background_color"), resourceProvider.getColor(i2));
            int f = resourceProvider.getColor(i3);
            int i4 = 2131099726;
            int f2 = resourceProvider.getColor(i4);
            int i5 = 2131099720;
            int f3 = resourceProvider.getColor(i5);
            // Each color comes from parseFirstColor, given the theme node, a resource color as
            // fallback and one or more candidate keys. The icon style is a plain string read from
            // the same node.
            TopNavigationBarTheme topNavigationBarTheme = new TopNavigationBarTheme(
                    StringUtil.parseFirstColor(jsonNode, f, "navbar_background_color"),
                    StringUtil.parseFirstColor(jsonNode, f2, "navbar_text_color"),
                    StringUtil.parseFirstColor(jsonNode, f3, "navbar_secondary_color"),
                    JsonHelper.getString("navbar_icon_style", jsonNode)
            );
            int f4 = resourceProvider.getColor(2131099727);
            int f5 = resourceProvider.getColor(2131099731);
            int f6 = resourceProvider.getColor(2131099730);
            int f7 = resourceProvider.getColor(2131099732);
            int f8 = resourceProvider.getColor(2131099728);
            int f9 = resourceProvider.getColor(2131099729);
            // Tab bar colors list two candidate keys where a second name exists, with the tab_bar_
            // key first; the badge colors have one key each.
            int k = StringUtil.parseFirstColor(jsonNode, f4, "tab_bar_background_color", "nonfocal_background_color");
            int k2 = StringUtil.parseFirstColor(jsonNode, f5, "tab_bar_border_color", "focal_border_color");
            int k3 = StringUtil.parseFirstColor(jsonNode, f6, "tab_bar_item_selected_color", "nonfocal_link_color");
            int k4 = StringUtil.parseFirstColor(jsonNode, f7, "tab_bar_item_color", "nonfocal_secondary_text_color");
            int k5 = StringUtil.parseFirstColor(jsonNode, f8, "tab_bar_badge_background_color");
            int k6 = StringUtil.parseFirstColor(jsonNode, f9, "tab_bar_badge_text_color");
            BottomTabBarTheme bottomTabBarTheme = new BottomTabBarTheme(k, k2, k3, k4, k5, k6);
            CommonMenuTheme createFromNode = CommonMenuTheme.CommonMenuThemeFactory.createFromNode(resourceProvider, jsonNode, d);
            int f10 = resourceProvider.getColor(2131099721);
            JsonNode jsonNode3 = jsonNode.get("navmenu_list_background_color");
            int j = StringUtil.parseHexColor(jsonNode3, f10);
            Drawable iconDrawable = resourceProvider.getPopupMenuBackground();
            // MULTIPLY tints the drawable by multiplying its pixels by the list background color.
            // That color is read with get, so only a direct navmenu_list_background_color key
            // counts.
            iconDrawable.setColorFilter(new PorterDuffColorFilter(j, PorterDuff.Mode.MULTIPLY));
            int i6 = 2131361840;
            d3 = resourceProvider.getInteger(i6);
            // The resource integer d3 fills the first and third positions, and 4 fills the other
            // two.
            Insets insets = new Insets(d3, 4, d3, 4);
            Insets createFromNode2 = createFromNode.headingPadding;
            int rtlMode = createFromNode.headingTextColor;
            int rtlMode2 = createFromNode.headingBackgroundColor;
            int rtlMode3 = createFromNode.linkBackgroundColor;
            int rtlMode4 = createFromNode.linkColor;
            int rtlMode5 = createFromNode.linkSelectedColor;
            int rtlMode6 = createFromNode.linkSecondaryColor;
            float f11 = createFromNode.linkTextSize;
            float f12 = createFromNode.linkSecondaryTextSize;
            Insets insets2 = createFromNode.linkContainerPaddingIfIconVisible;
            Insets insets3 = createFromNode.linkContainerPaddingIfIconNotVisible;
            int i7 = createFromNode.footerTextColor;
            UserMenuTheme userMenuTheme = new UserMenuTheme(
                    iconDrawable, insets, createFromNode2, rtlMode, rtlMode2, rtlMode3, rtlMode4, rtlMode5, rtlMode6,
                    f11, f12, insets2, insets3, i7
            );
            // The navigation menu theme is read from a second factory call with the same theme
            // node and font size, so it starts from the same values as the user menu.
            CommonMenuTheme createFromNode3 = CommonMenuTheme.CommonMenuThemeFactory.createFromNode(resourceProvider, jsonNode, d);
            Insets insets4 = createFromNode3.headingPadding;
            int i8 = createFromNode3.headingTextColor;
            int i9 = createFromNode3.headingBackgroundColor;
            int i10 = createFromNode3.linkBackgroundColor;
            int i11 = createFromNode3.linkColor;
            int i12 = createFromNode3.linkSelectedColor;
            int i13 = createFromNode3.linkSecondaryColor;
            float f13 = createFromNode3.linkTextSize;
            float f14 = createFromNode3.linkSecondaryTextSize;
            Insets insets5 = createFromNode3.linkContainerPaddingIfIconVisible;
            Insets insets6 = createFromNode3.linkContainerPaddingIfIconNotVisible;
            int i14 = createFromNode3.footerTextColor;
            // NavigationMenuTheme takes footerTextColor right after linkSecondaryColor and before
            // the two text sizes, while UserMenuTheme takes it last. The two constructors
            // therefore cannot share an argument list.
            NavigationMenuTheme navigationMenuTheme = new NavigationMenuTheme(insets4, i8, i9, i10, i11, i12, i13, i14, f13, f14, insets5, insets6);
            int f15 = resourceProvider.getColor(2131099715);
            int f16 = resourceProvider.getColor(2131099717);
            int f17 = resourceProvider.getColor(2131099716);
            int f18 = resourceProvider.getColor(2131099718);
            int f19 = resourceProvider.getColor(2131099719);
            // All four of these read navbar_text_color and differ only in their fallback resource.
            // The fifth reads navbar_background_color with the same fallback resource the top bar
            // background uses.
            int k7 = StringUtil.parseFirstColor(jsonNode, f15, "navbar_text_color");
            int k8 = StringUtil.parseFirstColor(jsonNode, f16, "navbar_text_color");
            int k9 = StringUtil.parseFirstColor(jsonNode, f17, "navbar_text_color");
            int k10 = StringUtil.parseFirstColor(jsonNode, f18, "navbar_text_color");
            int k11 = StringUtil.parseFirstColor(jsonNode, f19, "navbar_background_color");
            // SiteTheme receives the body background, then the font size, then the five parts in
            // this order.
            siteTheme = new SiteTheme(d2, d, topNavigationBarTheme, bottomTabBarTheme, userMenuTheme, navigationMenuTheme, new InternalBrowserControlTheme(
                    k7, k8, k9, k10, k11, JsonHelper.getString("navbar_icon_style", jsonNode)
            ));
        } else {
            int f20 = resourceProvider.getColor(2131099683);
            int f21 = resourceProvider.getColor(2131099719);
            int f22 = resourceProvider.getColor(2131099726);
            int f23 = resourceProvider.getColor(2131099720);
            // No icon style exists without a theme, so null is passed where the themed branch
            // reads navbar_icon_style.
            TopNavigationBarTheme topNavigationBarTheme2 = new TopNavigationBarTheme(f21, f22, f23, null);
            int f24 = resourceProvider.getColor(2131099727);
            int f25 = resourceProvider.getColor(2131099731);
            int f26 = resourceProvider.getColor(2131099730);
            int f27 = resourceProvider.getColor(2131099732);
            int f28 = resourceProvider.getColor(2131099728);
            int f29 = resourceProvider.getColor(2131099729);
            BottomTabBarTheme bottomTabBarTheme2 = new BottomTabBarTheme(f24, f25, f26, f27, f28, f29);
            // The user menu here comes straight from its factory defaults, not from a
            // CommonMenuTheme copy as in the themed branch.
            UserMenuTheme userMenuTheme2 = UserMenuTheme.UserMenuThemeFactory.create(resourceProvider);
            // 16 matches the default passed to parseDimension in the themed branch.
            CommonMenuTheme createDefaultPlatformTheme = CommonMenuTheme.CommonMenuThemeFactory.create(resourceProvider, 16);
            Insets insets7 = createDefaultPlatformTheme.headingPadding;
            int i15 = createDefaultPlatformTheme.headingTextColor;
            int i16 = createDefaultPlatformTheme.headingBackgroundColor;
            int i17 = createDefaultPlatformTheme.linkBackgroundColor;
            int i18 = createDefaultPlatformTheme.linkColor;
            int i19 = createDefaultPlatformTheme.linkSelectedColor;
            int i20 = createDefaultPlatformTheme.linkSecondaryColor;
            float f30 = createDefaultPlatformTheme.linkTextSize;
            float f31 = createDefaultPlatformTheme.linkSecondaryTextSize;
            Insets insets8 = createDefaultPlatformTheme.linkContainerPaddingIfIconVisible;
            Insets insets9 = createDefaultPlatformTheme.linkContainerPaddingIfIconNotVisible;
            int i21 = createDefaultPlatformTheme.footerTextColor;
            NavigationMenuTheme navigationMenuTheme2 = new NavigationMenuTheme(
                    insets7, i15, i16, i17, i18, i19, i20, i21, f30, f31, insets8, insets9
            );
            // Uses the same five resource colors that serve as fallbacks in the themed branch,
            // with a null icon style.
            InternalBrowserControlTheme internalBrowserControlTheme2 = new InternalBrowserControlTheme(
                    resourceProvider.getColor(2131099715),
                    resourceProvider.getColor(2131099717),
                    resourceProvider.getColor(2131099716),
                    resourceProvider.getColor(2131099718),
                    resourceProvider.getColor(2131099719),
                    null
            );
            // The body background is taken directly from the resource that backs
            // body_background_color in the themed branch, and the font size is fixed at 16.
            siteTheme = new SiteTheme(
                    f20, 16, topNavigationBarTheme2, bottomTabBarTheme2, userMenuTheme2, navigationMenuTheme2, internalBrowserControlTheme2
            );
        }
        // navbarImage becomes topNavBarImageUrl, and siteHomeHasNavigationBar becomes
        // siteHomeHasTopNavBar. The group link pairs are collected with toMap, where a repeated
        // key keeps its last value at its first position. Both flags are true only for an explicit
        // true; a missing, null or false value gives false.
        return new SiteConfigResponse(
                siteTheme,
                JsonHelper.getString("navbarImage", json),
                MapsKt.toMap((Iterable) JsonHelper.mapFields(
                        json.get("navigationGroupLinks"),
                        new MessagingRequestMapper(1)
                )),
                Boolean.TRUE.equals(JsonHelper.getBoolean("siteHomeHasNavigationBar", json)),
                Intrinsics.areEqual(JsonHelper.getBoolean("showTestTargetIndicator", json), Boolean.TRUE)
        );
    }
}
