/*
 * For kind 0, parses a sites response text into a SitesResponse holding the site list and the site
 * groups; for any other kind, it unwraps the data from a successful ApiResult.
 */
package api.sequencer;

import app.dependencies.EntryMapper;
import app.dependencies.ResultMapper;
import com.fasterxml.jackson.databind.JsonNode;
import app.extensions.JsonHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.Iterator;
import java.util.List;

public final class SiteGroupsParser implements Function1 {
    public final int kind;

    public SiteGroupsParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                String json = (String) input;
                Intrinsics.checkNotNullParameter(json, "it");

                JsonNode node = JsonHelper.parseTree(json);

                JsonNode sitegroupsNode = node.get("sitegroups");

                // The "sitegroups" field is required and a missing one throws here; "sites" below
                // is optional.
                Intrinsics.checkNotNullExpressionValue(sitegroupsNode, "get(...)");

                // Groups are parsed first because each site mapping below receives the finished
                // group list.
                List siteGroups = JsonHelper.mapFields(sitegroupsNode, (Function1) new EntryMapper(2));

                JsonNode sitesNode = node.get("sites");

                Iterator sitesIterator = sitesNode != null ? sitesNode.fields() : null;

                Sequence sites = sitesIterator != null ? SequencesKt.asSequence((Iterator) sitesIterator) : null;

                if (sites == null) {
                    // A missing "sites" field yields an empty site list rather than an error.
                    sites = SequencesKt.emptySequence();
                }

                Sequence siteMap = SequencesKt.map(sites, (Function1) new ResultMapper(siteGroups, 3));

                // The sequence is lazy; turning it into a list runs every site mapping now, so
                // mapping errors surface in this call.
                List siteGroupList = SequencesKt.toList((Sequence) siteMap);

                return new SitesResponse(siteGroupList, siteGroups);
            }
            default: {
                ApiResult result = (ApiResult) input;

                // Any result that is not a FetchSuccess throws a ClassCastException here.
                return ((ApiResult.FetchSuccess) result).data;
            }
        }
    }
}
