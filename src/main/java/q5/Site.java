package q5;

/** One site of the sites answer: its id (the key), title, site group, root and home URLs. */
public final class Site {
    public final String id;
    public final String title;
    public final SiteGroup siteGroup;
    public final String rootUrl;
    public final String homeUrl;

    public Site(String id, String title, SiteGroup siteGroup, String rootUrl, String homeUrl) {
        this.id = id;
        this.title = title;
        this.siteGroup = siteGroup;
        this.rootUrl = rootUrl;
        this.homeUrl = homeUrl;
    }
}
