package app.cookie;

import java.util.Objects;

/** One cookie as the server set it: its domain and path, its name and the whole Set-Cookie header. */
public final class CookieItem {
    public final String domainAndPath;
    public final String name;
    public final String setCookieHeader;

    public CookieItem(String domainAndPath, String name, String setCookieHeader) {
        this.domainAndPath = domainAndPath;
        this.name = name;
        this.setCookieHeader = setCookieHeader;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CookieItem)) {
            return false;
        }
        CookieItem other = (CookieItem) obj;
        return Objects.equals(this.domainAndPath, other.domainAndPath) && Objects.equals(this.name, other.name)
                && Objects.equals(this.setCookieHeader, other.setCookieHeader);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.domainAndPath, this.name, this.setCookieHeader);
    }

    @Override
    public final String toString() {
        return "CookieItem(domainAndPath=" + this.domainAndPath + ", name=" + this.name + ", setCookieHeader=" + this.setCookieHeader + ")";
    }
}
