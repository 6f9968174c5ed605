/*
 * Immutable description of a tab made of five nullable strings. Equality, hashing and text cover
 * all fields in constructor order.
 */
package api.sequencer;

import H3.StringBuilderUtils;
import text.StringUtils;
import strings.StringBuilderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class TabInfo {
    public final String iconName;
    public final String id;
    public final String navBarImage;
    public final String rootUrl;
    public final String title;

    /**
     * Arguments bind as id, title, rootUrl, iconName, navBarImage, not in the alphabetical order
     * of the field declarations.
     */
    public TabInfo(String str, String str2, String str3, String str4, String str5) {
        this.id = str;
        this.title = str2;
        this.rootUrl = str3;
        this.iconName = str4;
        this.navBarImage = str5;
    }

    /**
     * Uses the null-safe areEqual on every field and stops at the first difference.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabInfo)) {
            return false;
        }
        TabInfo tabInfo = (TabInfo) other;
        if (!Intrinsics.areEqual(this.id, tabInfo.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, tabInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rootUrl, tabInfo.rootUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconName, tabInfo.iconName)) {
            return false;
        }
        return Intrinsics.areEqual(this.navBarImage, tabInfo.navBarImage);
    }

    /**
     * Uses the 31-multiplier fold in constructor order, with nulls counted as 0. For instance, a
     * TabInfo whose only non-null field is id hashes to id.hashCode() times 31 to the fourth
     * power, wrapping as int arithmetic does.
     */
    public final int hashCode() {
        int i = 0;
        String str = this.id;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.title;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.rootUrl;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.iconName;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.navBarImage;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode4 + i;
    }

    /**
     * Printed as TabInfo(...) with fields in constructor order.
     */
    public final String toString() {
        String str = this.id;
        String str2 = this.title;
        String str3 = this.rootUrl;
        String str4 = this.iconName;
        String str5 = this.navBarImage;
        StringBuilder c = StringBuilderFactory.create("TabInfo(id=", str, ", title=", str2, ", rootUrl=");
        StringBuilderUtils.append(c, str3, ", iconName=", str4, ", navBarImage=");
        return StringUtils.append(c, str5, ")");
    }
}
