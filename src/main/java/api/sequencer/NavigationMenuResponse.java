/*
 * Immutable value for a navigation menu answer: a title, an icon URL, a list of sections, an
 * optional search input and footer, and open and close labels. It is compared, hashed and printed
 * field by field.
 */
package api.sequencer;

import text.StringUtils;
import strings.StringBuilderFactory;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NavigationMenuResponse {
    /**
     * Declared as Object, though the constructor stores the List<MenuSection> it is given. equals
     * and hashCode still reach that List's own methods through dynamic dispatch.
     */
    public final Object menuSections;
    public final MenuFooter menuFooter;
    public final MenuSearchInput searchInput;
    public final String title;
    public final String iconUrl;
    public final String openLabel;
    public final String closeLabel;


    /**
     * Argument order differs from field order: title, iconUrl, sections, search input, footer,
     * openLabel, closeLabel.
     */
    public NavigationMenuResponse(String str, String str2, List<MenuSection> list, MenuSearchInput menuSearchInput, MenuFooter menuFooter, String str3, String str4) {
        this.title = str;
        this.iconUrl = str2;
        this.menuSections = list;
        this.searchInput = menuSearchInput;
        this.menuFooter = menuFooter;
        this.openLabel = str3;
        this.closeLabel = str4;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationMenuResponse)) {
            return false;
        }
        NavigationMenuResponse navigationMenuResponse = (NavigationMenuResponse) other;
        // title and menuSections are called directly, so both must be non-null; every other field
        // goes through the null-safe areEqual.
        if (this.title.equals(navigationMenuResponse.title) && Intrinsics.areEqual(this.iconUrl, navigationMenuResponse.iconUrl) && this.menuSections.equals(navigationMenuResponse.menuSections) && Intrinsics.areEqual(this.searchInput, navigationMenuResponse.searchInput) && Intrinsics.areEqual(this.menuFooter, navigationMenuResponse.menuFooter) && Intrinsics.areEqual(this.openLabel, navigationMenuResponse.openLabel)) {
            return Intrinsics.areEqual(this.closeLabel, navigationMenuResponse.closeLabel);
        }
        return false;
    }

    /**
     * The same non-null requirement applies to title and menuSections. The rest fold in with 31 in
     * constructor order and count as 0 when null.
     */
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String str = this.iconUrl;
        int hashCode2 = (this.menuSections.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        MenuSearchInput menuSearchInput = this.searchInput;
        int hashCode3 = (hashCode2 + (menuSearchInput == null ? 0 : menuSearchInput.hashCode())) * 31;
        MenuFooter menuFooter = this.menuFooter;
        int hashCode4 = (hashCode3 + (menuFooter == null ? 0 : menuFooter.hashCode())) * 31;
        String str2 = this.openLabel;
        int hashCode5 = (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.closeLabel;
        return hashCode5 + (str3 != null ? str3.hashCode() : 0);
    }

    public final String toString() {
        String str = this.title;
        String str2 = this.iconUrl;
        // Printed under the label NavigationMenuApiResponse, with fields in constructor order.
        StringBuilder c = StringBuilderFactory.create("NavigationMenuApiResponse(title=", str, ", iconUrl=", str2, ", menuSections=");
        c.append(this.menuSections);
        c.append(", searchInput=");
        c.append(this.searchInput);
        c.append(", menuFooter=");
        c.append(this.menuFooter);
        c.append(", openLabel=");
        c.append(this.openLabel);
        c.append(", closeLabel=");
        return StringUtils.append(c, this.closeLabel, ")");
    }

}
