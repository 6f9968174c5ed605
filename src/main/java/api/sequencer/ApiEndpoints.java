/*
 * Holds six endpoint strings as one immutable value. Two instances are equal exactly when every
 * string matches, with null matching null. hashCode and toString visit the same fields in one
 * fixed order.
 */
package api.sequencer;

import H3.StringBuilderUtils;
import strings.StringBuilderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ApiEndpoints {
    public final String locateSite;
    public final String menus;
    public final String outboundLink;
    public final String registerDevice;
    public final String siteConfig;
    public final String unregisterDevice;

    /**
     * Arguments bind in the order siteConfig, menus, locateSite, registerDevice, unregisterDevice,
     * outboundLink. This is not the order the fields are declared in, so positional calls must
     * follow this list.
     */
    public ApiEndpoints(String str, String str2, String str3, String str4, String str5, String str6) {
        this.siteConfig = str;
        this.menus = str2;
        this.locateSite = str3;
        this.registerDevice = str4;
        this.unregisterDevice = str5;
        this.outboundLink = str6;
    }

    /**
     * Compares each field with the null-safe areEqual and stops at the first mismatch; the last
     * two comparisons are folded into one return.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiEndpoints)) {
            return false;
        }
        ApiEndpoints apiEndpoints = (ApiEndpoints) other;
        if (!Intrinsics.areEqual(this.siteConfig, apiEndpoints.siteConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menus, apiEndpoints.menus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locateSite, apiEndpoints.locateSite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registerDevice, apiEndpoints.registerDevice)) {
            return false;
        }
        if (Intrinsics.areEqual(this.unregisterDevice, apiEndpoints.unregisterDevice)) {
            return Intrinsics.areEqual(this.outboundLink, apiEndpoints.outboundLink);
        }
        return false;
    }

    /**
     * Folds the field hashes in constructor order, multiplying the running total by 31 before
     * adding the next one. A null field contributes 0, so six null fields give 0. If only
     * siteConfig is set, the result is its hash times 31 to the fifth power, wrapping on int
     * overflow.
     */
    public final int hashCode() {
        int i = 0;
        String str = this.siteConfig;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.menus;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.locateSite;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.registerDevice;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.unregisterDevice;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.outboundLink;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode5 + i;
    }

    /**
     * The text lists the fields in constructor order inside ApiEndpoints(...). A null
     * unregisterDevice or outboundLink is appended by StringBuilder as the word null.
     */
    public final String toString() {
        String str = this.siteConfig;
        String str2 = this.menus;
        String str3 = this.locateSite;
        String str4 = this.registerDevice;
        String str5 = this.unregisterDevice;
        String str6 = this.outboundLink;
        StringBuilder c = StringBuilderFactory.create("ApiEndpoints(siteConfig=", str, ", menus=", str2, ", locateSite=");
        StringBuilderUtils.append(c, str3, ", registerDevice=", str4, ", unregisterDevice=");
        c.append(str5);
        c.append(", outboundLink=");
        c.append(str6);
        c.append(")");
        return c.toString();
    }

}
