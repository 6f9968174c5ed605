/*
 * Value object for an opt-in channel, holding an id and a name and comparing instances by both.
 */
package api.response;

import kotlin.jvm.internal.Intrinsics;

public final class OptInChannel extends Channel {

    public OptInChannel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof OptInChannel)) {
            return false;
        } else {
            OptInChannel other = (OptInChannel) obj;
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            } else {
                return Intrinsics.areEqual(name, other.name);
            }
        }
    }

    /**
     * Combines the two hashes with multiplier 31; for id "a" and name "b" that is 97 * 31 + 98 =
     * 3105.
     */
    public final int hashCode() {
        int result = id.hashCode();
        result = result * 31 + name.hashCode();
        return result;
    }

    public final String toString() {
        return "OptInChannel(id=" + id + ", name=" + name + ')';
    }

    public final String id;
    public final String name;
}
