package app.network;

import java.util.Objects;

/** The page a refreshed content belongs to. */
public final class PageOptions {
    public final String url;
    // The page allows pull-to-refresh (its X-Kurogo-Page-PullToRefresh header)
    public final boolean refreshEnabled;
    // The page is loaded again when its tab is selected (its X-Kurogo-Page-RefreshOnReturn header)
    public final boolean refreshOnReturn;

    public PageOptions(String url) {
        this(url, false);
    }

    public PageOptions(String url, boolean refreshEnabled) {
        this(url, refreshEnabled, false);
    }

    public PageOptions(String url, boolean refreshEnabled, boolean refreshOnReturn) {
        this.url = url;
        this.refreshEnabled = refreshEnabled;
        this.refreshOnReturn = refreshOnReturn;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PageOptions && Objects.equals(this.url, ((PageOptions) obj).url)
                && this.refreshEnabled == ((PageOptions) obj).refreshEnabled
                && this.refreshOnReturn == ((PageOptions) obj).refreshOnReturn);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.url) * 31 + (this.refreshEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PageOptions(url=" + this.url + ", refreshEnabled=" + this.refreshEnabled + ", refreshOnReturn=" + this.refreshOnReturn + ")";
    }
}
