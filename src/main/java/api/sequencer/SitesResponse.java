/*
 * Immutable pair of a site list and a site group list with value equality. It can also be rebuilt
 * from stored JSON by reusing SitesParser.
 */
package api.sequencer;

import kotlin.jvm.internal.Intrinsics;
import q5.Site;
import q5.SiteGroup;

import java.util.List;

public final class SitesResponse {
    public final List<Site> sites;
    public final List<SiteGroup> siteGroups;

    public SitesResponse(List<Site> list, List<SiteGroup> list2) {
        this.sites = list;
        this.siteGroups = list2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SitesResponse)) {
            return false;
        }
        SitesResponse sitesResponse = (SitesResponse) obj;
        if (Intrinsics.areEqual(this.sites, sitesResponse.sites) && Intrinsics.areEqual(this.siteGroups, sitesResponse.siteGroups)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Both lists are dereferenced, so neither may be null when hashing.
        return this.siteGroups.hashCode() + (this.sites.hashCode() * 31);
    }

    public final String toString() {
        List list = this.sites;
        List list2 = this.siteGroups;
        return "SitesApiResponse(sites=" + list + ", siteGroups=" + list2 + ")";
    }

    /** Reads a stored sites answer: the {"sites", "sitegroups"} object the sites API sends as its response. */
    public static SitesResponse fromJson(String json) {
        // A fresh ObjectMapper is built on each call just to create the envelope node.
        com.fasterxml.jackson.databind.node.ObjectNode envelope = new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode();
        // Wrapping the stored object as response, with command set to sites, gives SitesParser the
        // envelope shape it reads.
        envelope.put("command", "sites");
        envelope.set("response", app.extensions.JsonHelper.parseTree(json));
        // The tree is printed back to text because the parser takes a string, so the JSON is
        // parsed twice.
        return (SitesResponse) SitesParser.INSTANCE.invoke(envelope.toString());
    }
}
