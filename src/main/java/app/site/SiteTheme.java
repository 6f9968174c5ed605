/*
 * Holds the colors, navbar icon style and sizes that style the app for one site. The constructor
 * fills defaults from app resources, and loadFromJson then overlays values from the theme JSON,
 * passing each current value to StringUtil's parsers as the fallback. The static weak listener
 * list and main-thread handler are shared with KurogoSite, which posts ThemeUpdateNotifier through
 * the handler after restoring a theme.
 */
package app.site;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import welbemex.kurogo.R;
import welbemex.kurogo.application.KurogoApplication;

import app.net.StringUtil;

public final class SiteTheme {
    /**
     * Colors are Android color ints as returned by Resources.getColor.
     */
    public int bodyBackgroundColor;
    public int navbarBackgroundColor;
    /**
     * The constructor does not set this, so it stays 0 until the JSON provides navbar_text_color.
     */
    public int navbarTextColor;
    /**
     * Stays null unless the JSON provides navbar_icon_style; the constructor sets no default.
     */
    public String navbarIconStyle;
    public int navMenuBackgroundColor;
    public int navMenuBorderColor;
    public int navMenuLinkColor;
    public int navMenuLinkSelectedColor;
    public int navMenuListBackgroundColor;
    public int navMenuTextColor;
    public int navMenuSecondaryTextColor;
    public int fullscreenLoaderBackgroundColor;
    public int fullscreenLoaderForegroundColor;

    /**
     * Defaults to 16 and is the reference size passed to parseDimension for the other sizes.
     */
    public int baseFontSize;
    public int standardPadding;
    /**
     * Starts at 0 because the constructor does not set it.
     */
    public int navbarTextSize;

    public interface ThemeListener {
        void onSiteThemeUpdated();
    }

    /**
     * References are weak, so registering does not keep a listener alive; cleared references are
     * skipped during notification but stay in the list.
     */
    public static final ArrayList<WeakReference<ThemeListener>> themeListeners = new ArrayList<>();

    /**
     * Bound to the main looper, so posted runnables reach listeners on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Needs KurogoApplication.instance to be set, because defaults are read from its resources.
     */
    public SiteTheme() {
        Resources res = KurogoApplication.instance.getResources();
        this.navbarBackgroundColor = res.getColor(R.color.navbar_background_color);
        this.navMenuBackgroundColor = res.getColor(R.color.navmenu_background_color);
        this.navMenuBorderColor = res.getColor(R.color.navmenu_button_border_color);
        this.navMenuLinkColor = res.getColor(R.color.navmenu_link_color);
        this.navMenuLinkSelectedColor = res.getColor(R.color.navmenu_link_selected_color);
        // Starts from the same resource as navMenuBackgroundColor until the JSON sets a separate
        // list color.
        this.navMenuListBackgroundColor = res.getColor(R.color.navmenu_background_color);
        this.navMenuTextColor = res.getColor(R.color.navmenu_text_color);
        this.navMenuSecondaryTextColor = res.getColor(R.color.navmenu_secondary_text_color);
        this.fullscreenLoaderBackgroundColor = res.getColor(R.color.fullscreen_loader_background_color);
        this.fullscreenLoaderForegroundColor = res.getColor(2131099684);
        this.bodyBackgroundColor = res.getColor(R.color.content_background);

        baseFontSize = 16;
        standardPadding = 12;
    }

    /**
     * body_background_color is looked up anywhere inside the styles object with findValue, while
     * every other key is read only from the top level of the container. A missing or JSON-null key
     * leaves the field unchanged.
     */
    public void loadFromJson(final JsonNode themeDataContainer) {

        final JsonNode styles = themeDataContainer.get("styles");

        if ((styles != null) && (!styles.isNull())) {
            JsonNode backgroundColor = styles.findValue("body_background_color");
            if ((backgroundColor != null) && (!backgroundColor.isNull())) {
                bodyBackgroundColor = StringUtil.parseHexColor(backgroundColor, bodyBackgroundColor);
            }
        }

        JsonNode backgroundColor = themeDataContainer.get("navbar_background_color");
        if ((backgroundColor != null) && (!backgroundColor.isNull())) {
            navbarBackgroundColor = StringUtil.parseHexColor(backgroundColor, navbarBackgroundColor);
        }

        JsonNode textColor = themeDataContainer.get("navbar_text_color");
        if ((textColor != null) && (!textColor.isNull())) {
            navbarTextColor = StringUtil.parseHexColor(textColor, navbarTextColor);
        }

        JsonNode iconStyle = themeDataContainer.get("navbar_icon_style");
        if ((iconStyle != null) && (!iconStyle.isNull())) {
            // Stored as text exactly as given, without checking it against any set of styles.
            navbarIconStyle = iconStyle.asText("light");
        }

        backgroundColor = themeDataContainer.get("navmenu_background_color");
        if ((backgroundColor != null) && (!backgroundColor.isNull())) {
            navMenuBackgroundColor = StringUtil.parseHexColor(backgroundColor, navMenuBackgroundColor);
        }

        backgroundColor = themeDataContainer.get("navmenu_border_color");
        if ((backgroundColor != null) && (!backgroundColor.isNull())) {
            navMenuBorderColor = StringUtil.parseHexColor(backgroundColor, navMenuBorderColor);
        }

        backgroundColor = themeDataContainer.get("navmenu_footer_text_color");
        if ((backgroundColor != null) && (backgroundColor.isNull())) {
            StringUtil.parseHexColor(backgroundColor, 0);
        }

        textColor = themeDataContainer.get("navmenu_link_color");
        if ((textColor != null) && (!textColor.isNull())) {
            navMenuLinkColor = StringUtil.parseHexColor(textColor, navMenuLinkColor);
        }

        textColor = themeDataContainer.get("navmenu_link_selected_color");
        if ((textColor != null) && (!textColor.isNull())) {
            navMenuLinkSelectedColor = StringUtil.parseHexColor(textColor, navMenuLinkSelectedColor);
        }

        backgroundColor = themeDataContainer.get("navmenu_list_background_color");
        if ((backgroundColor != null) && (!backgroundColor.isNull())) {
            navMenuListBackgroundColor = StringUtil.parseHexColor(backgroundColor, navMenuListBackgroundColor);
        }

        textColor = themeDataContainer.get("navmenu_text_color");
        if ((textColor != null) && (!textColor.isNull())) {
            navMenuTextColor = StringUtil.parseHexColor(textColor, navMenuTextColor);
        }

        textColor = themeDataContainer.get("navmenu_secondary_text_color");
        if ((textColor != null) && (!textColor.isNull())) {
            navMenuSecondaryTextColor = StringUtil.parseHexColor(textColor, navMenuSecondaryTextColor);
        }

        textColor = themeDataContainer.get("fullscreen_loader_background_color");
        if ((textColor != null) && (!textColor.isNull())) {
            fullscreenLoaderBackgroundColor = StringUtil.parseHexColor(textColor, fullscreenLoaderBackgroundColor);
        }

        textColor = themeDataContainer.get("fullscreen_loader_foreground_color");
        if ((textColor != null) && (!textColor.isNull())) {
            fullscreenLoaderForegroundColor = StringUtil.parseHexColor(textColor, fullscreenLoaderForegroundColor);
        }

        // Read before the other sizes so that standard_padding and navbar_text_size are computed
        // against the new base size.
        JsonNode baseFontNode = themeDataContainer.get("base_font_size");
        if ((baseFontNode != null) && (!baseFontNode.isNull())) {
            // The base size uses its own current value both as fallback and as reference.
            baseFontSize = StringUtil.parseDimension(baseFontNode, baseFontSize, baseFontSize);
        }

        JsonNode standardPaddingNode = themeDataContainer.get("standard_padding");
        if ((standardPaddingNode != null) && (!standardPaddingNode.isNull())) {
            standardPadding = StringUtil.parseDimension(standardPaddingNode, standardPadding, baseFontSize);
        }

        JsonNode navbarTextSizeNode = themeDataContainer.get("navbar_text_size");
        if ((navbarTextSizeNode != null) && (!navbarTextSizeNode.isNull())) {
            navbarTextSize = StringUtil.parseDimension(navbarTextSizeNode, navbarTextSize, baseFontSize);
        }
    }
}
