/*
 * Immutable result of a site configuration request: the site theme, an optional navbar image URL,
 * navigation group links by key, and two flags. Equality is checked field by field.
 */
package api.sequencer;

import kotlin.jvm.internal.Intrinsics;
import app.page.NavigationGroupLink;
import app.theme.SiteTheme;

import java.util.Map;

public final class SiteConfigResponse {
    public final boolean showTestTargetIndicator;
    public final boolean siteHomeHasTopNavBar;
    public final SiteTheme siteTheme;
    public final String topNavBarImageUrl;
    public final Map<String, NavigationGroupLink> navigationGroupLinks;

    /**
     * The map parameter accepts a map of any NavigationGroupLink subtype and is stored under the
     * narrower declared type by an unchecked cast; it is stored as given, not copied.
     */
    public SiteConfigResponse(SiteTheme siteTheme, String str, Map<String, ? extends NavigationGroupLink> map, boolean z, boolean z2) {
        this.siteTheme = siteTheme;
        this.topNavBarImageUrl = str;
        this.navigationGroupLinks = (Map<String, NavigationGroupLink>) map;
        this.siteHomeHasTopNavBar = z;
        this.showTestTargetIndicator = z2;
    }

    /**
     * Object fields are compared with areEqual, and the two flags with ==.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SiteConfigResponse)) {
            return false;
        }
        SiteConfigResponse siteConfigResponse = (SiteConfigResponse) obj;
        if (!Intrinsics.areEqual(this.siteTheme, siteConfigResponse.siteTheme)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topNavBarImageUrl, siteConfigResponse.topNavBarImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navigationGroupLinks, siteConfigResponse.navigationGroupLinks)) {
            return false;
        }
        if (this.siteHomeHasTopNavBar != siteConfigResponse.siteHomeHasTopNavBar) {
            return false;
        }
        return this.showTestTargetIndicator == siteConfigResponse.showTestTargetIndicator;
    }

    /**
     * siteTheme and navigationGroupLinks are dereferenced, so both must be non-null. After the
     * 31-multiplier fold, each flag adds Boolean.hashCode, which is 1231 for true and 1237 for
     * false.
     */
    public final int hashCode() {
        int hashCode = this.siteTheme.hashCode() * 31;
        String str = this.topNavBarImageUrl;
        return Boolean.hashCode(this.showTestTargetIndicator) + ((Boolean.hashCode(this.siteHomeHasTopNavBar) + ((this.navigationGroupLinks.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31)) * 31);
    }

    /**
     * Printed under the label SiteConfigApiResponse, with fields in constructor order.
     */
    public final String toString() {
        return "SiteConfigApiResponse(siteTheme=" + this.siteTheme + ", topNavBarImageUrl=" + this.topNavBarImageUrl + ", navigationGroupLinks=" + this.navigationGroupLinks + ", siteHomeHasTopNavBar=" + this.siteHomeHasTopNavBar + ", showTestTargetIndicator=" + this.showTestTargetIndicator + ")";
    }

}
