/*
 * Holds a toolbar title; two instances are equal exactly when their titles are equal.
 */
package torvebex;

import kotlin.jvm.internal.Intrinsics;
import sessionFlow.UrlSanitizer;

public final class NativeContentToolbarViewModel {
    public final String title;

    public NativeContentToolbarViewModel(String title) {
        super();
        // The title is passed to Intrinsics.checkNotNullParameter under its parameter name before it is stored.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeContentToolbarViewModel)) return false;
        NativeContentToolbarViewModel that = (NativeContentToolbarViewModel) other;
        return Intrinsics.areEqual(this.title, that.title);
    }

    public final int hashCode() {
        // Hashes the title alone, matching equals, which compares only the title.
        return this.title.hashCode();
    }

    public final String toString() {
        return UrlSanitizer.concat("NativeContentToolbarViewModel(title=", this.title, ")");
    }
}
