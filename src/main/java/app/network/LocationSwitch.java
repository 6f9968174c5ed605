/*
 * Value object that holds a base URL and a full URL. Only the base URL is passed to the
 * PageUrlHolder parent, and getUrl returns it; the full URL matters only to equality, hashing and
 * toString.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSwitch extends PageUrlHolder {
    public final String baseUrl;
    public final String fullUrl;

    public LocationSwitch(String baseUrl, String fullUrl) {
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
            if (!(obj instanceof LocationSwitch)) {
                return false;
            }
            LocationSwitch locationSwitch = (LocationSwitch) obj;
            // Both fields are compared null-safely with Intrinsics.areEqual, so instances with the
            // same pair of URLs are equal.
            if (!Intrinsics.areEqual(this.baseUrl, locationSwitch.baseUrl) || !Intrinsics.areEqual(this.fullUrl, locationSwitch.fullUrl)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two field hashes in the same order as equals compares them: 31 times
        // baseUrl plus fullUrl.
        return this.fullUrl.hashCode() + (this.baseUrl.hashCode() * 31);
    }

    public final String toString() {
        return "LocationSwitch(baseUrl=" + this.baseUrl + ", fullUrl=" + this.fullUrl + ")";
    }
}
