/*
 * Value object for a public channel, built by SubscriptionsResponse.Parser from a "public_channel"
 * element with an id and a name.
 */
package api.response;

import kotlin.jvm.internal.Intrinsics;

public final class PublicChannel extends Channel {
    public PublicChannel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Equality requires the same class, so a PublicChannel never equals an OptInChannel with the
     * same id and name.
     */
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof PublicChannel)) {
            return false;
        } else {
            PublicChannel channel = (PublicChannel) obj;

            if (!Intrinsics.areEqual(id, channel.id)) {
                return false;
            } else {
                return Intrinsics.areEqual(name, channel.name);
            }
        }
    }

    /**
     * For id "a" and name "b" this gives 97 * 31 + 98 = 3105.
     */
    public final int hashCode() {
        int hash = this.id.hashCode();
        hash = hash * 31;
        return hash + this.name.hashCode();
    }

    public final String toString() {
        return "PublicChannel(id=" + this.id + ", name=" + this.name + ')';
    }

    public final String id;
    public final String name;
}
