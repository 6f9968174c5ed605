/*
 * Stateless singleton that turns the text of a sites answer into a SitesResponse. It checks the
 * command name sites, reads the site groups first, then maps each entry of the sites object with
 * access to that group list.
 */
package api.sequencer;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import app.dependencies.EntryMapper;
import app.dependencies.ResultMapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.JsonHelper;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SitesParser implements Function1 {
    public static final SitesParser INSTANCE = new SitesParser();

    @Override
    public final Object invoke(Object obj) {
        Iterator<Map.Entry<String, JsonNode>> fields;
        String string = (String) obj;
        Intrinsics.checkNotNullParameter(string, "it");
        JsonNode inputJson = JsonHelper.parseTree(string);
        int i = ApiResponseException.ERROR_CODE;
        ApiResponseException.CommandValidator.validateCommand(inputJson, "sites");
        JsonNode json = inputJson.get("response");
        Intrinsics.checkNotNullExpressionValue(json, "get(...)");
        JsonNode jsonNode = json.get("sitegroups");
        // sitegroups is required, and a missing key fails here; a missing sites object only yields
        // an empty list.
        Intrinsics.checkNotNullExpressionValue(jsonNode, "get(...)");
        List siteGrpups = JsonHelper.mapFields(jsonNode, new EntryMapper(2));
        JsonNode jsonNode2 = json.get("sites");
        Sequence siteMap = null;
        // fields() on a non-object node yields an empty iterator, so a sites value that is not an
        // object also gives no sites.
        if (jsonNode2 != null && (fields = jsonNode2.fields()) != null) {
            siteMap = SequencesKt.asSequence(fields);
        }
        if (siteMap == null) {
            siteMap = SequencesKt.emptySequence();
        }
        // The sequence is lazy: the mapper runs once per site entry, in field order, when toList
        // consumes it.
        return new SitesResponse(
                SequencesKt.toList(SequencesKt.map(siteMap, new ResultMapper(siteGrpups, 3))),
                siteGrpups);
    }
}
