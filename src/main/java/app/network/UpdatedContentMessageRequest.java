package app.network;

public final class UpdatedContentMessageRequest {
    public final String baseUrl;

    public UpdatedContentMessageRequest(String baseUrl) {
        a4.l_2.e(baseUrl, "baseUrl");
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
        if (!a4.l_2.a(this.baseUrl, ((UpdatedContentMessageRequest) object2).baseUrl)) {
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
        return G.f_2.c("UpdatedContentMessageRequest(baseUrl=", this.baseUrl, ")");
    }
}
