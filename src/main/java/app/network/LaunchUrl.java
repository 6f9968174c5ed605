package app.network;

import java.util.Objects;

/** The site URL the app starts with (the stored or the manifest's KurogoURL). */
public final class LaunchUrl extends PageUrlHolder {

    public LaunchUrl(String url) {
        super(url);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LaunchUrl && Objects.equals(this.url, ((LaunchUrl) obj).url));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.url);
    }

    @Override
    public final String toString() {
        return "LaunchUrl(url=" + this.url + ")";
    }
}
