package app.network;

import java.util.Objects;

/** The page a refreshed content belongs to. */
public final class PageOptions {
    public final String url;
    // The page allows pull-to-refresh (its X-Kurogo-Page-PullToRefresh header)
    public final boolean refreshEnabled;

    public PageOptions(String url) {
        this(url, false);
    }

    public PageOptions(String url, boolean refreshEnabled) {
        this.url = url;
        this.refreshEnabled = refreshEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PageOptions && Objects.equals(this.url, ((PageOptions) obj).url)
                && this.refreshEnabled == ((PageOptions) obj).refreshEnabled);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.url) * 31 + (this.refreshEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PageOptions(url=" + this.url + ", refreshEnabled=" + this.refreshEnabled + ")";
    }
}
