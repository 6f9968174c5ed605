/*
 * Holds one URL, and defines equality, hashing and text form by that URL alone.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;

public final class NativeContentPluginRequest {

    public final String url;

    public NativeContentPluginRequest(String url) {
        this.url = url;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NativeContentPluginRequest)) {
            return false;
        }

        NativeContentPluginRequest nativeContentPluginRequest = (NativeContentPluginRequest) other;
        // areEqual treats two null URLs as equal.
        if (!Intrinsics.areEqual(this.url, nativeContentPluginRequest.url)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return url.hashCode();
    }

    public final String toString() {
        // Example: a URL of a/b prints as NativeContentPluginRequest(url=a/b).
        return "NativeContentPluginRequest(url=" + this.url + ')';
    }
}
