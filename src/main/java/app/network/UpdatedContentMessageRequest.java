/*
 * Value object carrying the base URL for an updated-content message, handed to
 * showUpdatedContentMessage. baseUrl must be non-null, and equality and hash depend only on it.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatedContentMessageRequest {
    public final String baseUrl;

    public UpdatedContentMessageRequest(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof UpdatedContentMessageRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baseUrl, ((UpdatedContentMessageRequest) object2).baseUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.baseUrl.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdatedContentMessageRequest(baseUrl=" + this.baseUrl + ")";
    }
}
