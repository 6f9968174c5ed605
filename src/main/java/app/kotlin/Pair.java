/*
 * Immutable, serializable holder of two values. Both equality and hashing depend on both
 * components, and either slot may hold null.
 */
package app.kotlin;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair otherPair = (Pair) other;
        if (!Intrinsics.areEqual(this.first, otherPair.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, otherPair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A null component adds 0. For example, a first hash of 2 and a second hash of 5 give
        // 2*31+5 = 67.
        int result = (this.first == null ? 0 : this.first.hashCode()) * 31;
        B b = this.second;
        if (b != null) {
            i = b.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        // Prints as (first, second), and a null component appears as the text null.
        return "(" + this.first + ", " + this.second + ")";
    }
}
