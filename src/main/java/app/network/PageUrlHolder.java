/*
 * Abstract base that fixes a URL at construction, for subclasses to expose through getUrl.
 */
package app.network;

public abstract class PageUrlHolder {
    public final String url;

    public PageUrlHolder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }
}
