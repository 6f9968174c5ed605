/*
 * Immutable value holding a page body together with the URLs and content metadata needed to show
 * it again. Equality covers all five fields. The constructor checks baseUrl, callingUrl and data
 * for null, but not contentType or encoding.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class PageRefreshData {
    public final String baseUrl;
    public final String callingUrl;
    public final String contentType;
    public final String data;
    public final String encoding;

    /**
     * The parameter order puts data before contentType, while the fields declare contentType
     * before data.
     */
    public PageRefreshData(String baseUrl, String callingUrl, String data, String contentType, String encoding) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(callingUrl, "callingUrl");
        Intrinsics.checkNotNullParameter(data, "data");
        this.baseUrl = baseUrl;
        this.callingUrl = callingUrl;
        this.data = data;
        this.contentType = contentType;
        this.encoding = encoding;
    }

    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof PageRefreshData)) {
            return false;
        }
        PageRefreshData other = (PageRefreshData) object2;
        if (!Intrinsics.areEqual(this.baseUrl, other.baseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callingUrl, other.callingUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, other.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encoding, other.encoding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.baseUrl.hashCode();
        // Hashes are combined in the order baseUrl, callingUrl, data, contentType, encoding,
        // multiplying by 31 at each step, so instances that are equal hash the same.
        int f = (((((hashCode * 31) + this.callingUrl.hashCode()) * 31 + this.data.hashCode()) * 31) + this.contentType.hashCode()) * 31;
        return this.encoding.hashCode() + f;
    }

    @Override
    public final String toString() {
        // Produces PageRefreshData(baseUrl=..., callingUrl=..., data=..., contentType=...,
        // encoding=...), including the whole body.
        StringBuilder c = new StringBuilder("PageRefreshData(baseUrl=");
        c.append(this.baseUrl);
        c.append(", callingUrl=");
        c.append(this.callingUrl);
        c.append(", data=");
        c.append(this.data);
        c.append(", contentType=");
        c.append(this.contentType);
        c.append(", encoding=");
        c.append(this.encoding);
        c.append(")");
        return c.toString();
    }
}
