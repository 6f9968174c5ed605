/*
 * Holds a version that compares, tests equality and hashes by one packed integer, with a shared
 * CURRENT instance for general use.
 */
package app.kotlin;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    // 2.2.0 packed as 0x020200
    public final int packedVersion;

    public Version() {
        this.packedVersion = 131584;
    }

    @Override
    public int compareTo(Object other) {
        // An argument that is not a Version fails this cast with ClassCastException.
        Version otherVersion = (Version) other;
        Intrinsics.checkNotNullParameter(otherVersion, "other");
        // The only constructor always sets the same value, so two instances always compare as 0
        // here.
        return this.packedVersion - otherVersion.packedVersion;
    }

    @Override
    public boolean equals(Object other) {
        Version it;
        if (this == other) {
            return true;
        }
        if (other instanceof Version) {
            it = (Version) other;
        } else {
            it = null;
        }
        if (it == null) {
            return false;
        }
        if (this.packedVersion == it.packedVersion) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.packedVersion;
    }

    @Override
    public String toString() {
        // The text is fixed and not derived from packedVersion, so the two must be kept in step by
        // hand.
        return "2.2.0";
    }
}
