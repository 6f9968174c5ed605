package app.network;

public final class PageRefreshData {
    public final String baseUrl;
    public final String callingUrl;
    public final String contentType;
    public final String data;
    public final String encoding;

    public PageRefreshData(String baseUrl, String callingUrl, String data, String contentType, String encoding) {
        a4.l_2.e(baseUrl, "baseUrl");
        a4.l_2.e(callingUrl, "callingUrl");
        a4.l_2.e(data, "data");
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
        if (!a4.l_2.a(this.baseUrl, other.baseUrl)) {
            return false;
        }
        if (!a4.l_2.a(this.callingUrl, other.callingUrl)) {
            return false;
        }
        if (!a4.l_2.a(this.data, other.data)) {
            return false;
        }
        if (!a4.l_2.a(this.contentType, other.contentType)) {
            return false;
        }
        if (!a4.l_2.a(this.encoding, other.encoding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.baseUrl.hashCode();
        int f = V0.b_2.b(V0.b_2.b(V0.b_2.b(hashCode * 31, 31, this.callingUrl), 31, this.data), 31, this.contentType);
        return this.encoding.hashCode() + f;
    }

    @Override
    public final String toString() {
        StringBuilder c = V0.b_2.c("PageRefreshData(baseUrl=", this.baseUrl, ", callingUrl=", this.callingUrl, ", data=");
        H3.b_2.b(c, this.data, ", contentType=", this.contentType, ", encoding=");
        return K3.o_2.a(c, this.encoding, ")");
    }
}
