package app.network;

import java.util.Objects;

/** The page a refreshed content belongs to. */
public final class PageOptions {
    public final String url;

    public PageOptions(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PageOptions && Objects.equals(this.url, ((PageOptions) obj).url));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.url);
    }

    @Override
    public final String toString() {
        return "PageOptions(url=" + this.url + ")";
    }
}
