/*
 * Value object that pairs a base URL with a full URL. The PageUrlHolder parent receives only the
 * base URL, and getUrl returns that same base URL, not the full one.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class AppSwitch extends PageUrlHolder {
    public final String baseUrl;
    public final String fullUrl;

    public AppSwitch(String baseUrl, String fullUrl) {
        super(baseUrl);
        this.baseUrl = baseUrl;
        this.fullUrl = fullUrl;
    }

    @Override // app.network.PageUrlHolder
    public final String getUrl() {
        return this.baseUrl;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppSwitch)) {
                return false;
            }
            AppSwitch appSwitch = (AppSwitch) obj;
            // Two instances are equal when both URLs match. Intrinsics.areEqual also treats two
            // null values as equal.
            if (!Intrinsics.areEqual(this.baseUrl, appSwitch.baseUrl) || !Intrinsics.areEqual(this.fullUrl, appSwitch.fullUrl)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 times the base URL hash plus the full URL hash, which keeps it consistent
        // with the two fields compared in equals.
        return this.fullUrl.hashCode() + (this.baseUrl.hashCode() * 31);
    }

    public final String toString() {
        return "AppSwitch(baseUrl=" + this.baseUrl + ", fullUrl=" + this.fullUrl + ")";
    }
}
