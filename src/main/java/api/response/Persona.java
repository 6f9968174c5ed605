/*
 * Value object for one persona of a public message: an id, which the constructor requires to be
 * non-null, and a description. Equality uses both fields through null-tolerant comparisons, and
 * hashCode folds them with multiplier 31.
 */
package api.response;

import kotlin.jvm.internal.Intrinsics;

public final class Persona {
    public Persona(String id, String description) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.description = description;
    }

    /**
     * Returns true only when obj is a Persona whose id and description both match; every other
     * path falls through to false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            boolean result;

            if (obj instanceof Persona) {
                Persona other = (Persona) obj;
                if (Intrinsics.areEqual(this.id, other.id)) {
                    if (Intrinsics.areEqual(this.description, other.description)) {
                        result = true;
                        return result;
                    }
                }
            }

            result = false;
            return result;
        }
    }

    public final int hashCode() {
        int hash = this.id.hashCode();
        return hash * 31 + this.description.hashCode();
    }

    public final String toString() {
        return "Persona(id=" + this.id + ", description=" + this.description + ')';
    }

    public final String id;
    public final String description;
}
