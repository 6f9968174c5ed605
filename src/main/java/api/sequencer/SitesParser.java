package api.sequencer;

import X4.EntryMapper;
import X4.ResultMapper;
import Z3.Handler2;
import a4.Intrinsics;
import a5.JsonHelper;
import g4.EmptySiteMap;
import g4.SiteMap;
import g4.SiteMapBuilder;
import g4.SiteMapPair;
import g4.SiteSequence;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SitesParser implements Handler2 {
    public static final SitesParser INSTANCE = new SitesParser();

    @Override
    public final Object invoke(Object obj) {
        Iterator<Map.Entry<String, JsonNode>> fields;
        String string = (String) obj;
        Intrinsics.checkNotNullParameter(string, "it");
        JsonNode inputJson = JsonHelper.parse(string);
        int i = ApiResponseException.ERROR_CODE;
        ApiResponseException.CommandValidator.validateCommand(inputJson, "sites");
        JsonNode json = inputJson.get("response");
        Intrinsics.checkNotNullExpressionValue(json, "get(...)");
        JsonNode jsonNode = json.get("sitegroups");
        Intrinsics.checkNotNullExpressionValue(jsonNode, "get(...)");
        List siteGrpups = JsonHelper.mapElements(jsonNode, new EntryMapper(2));
        JsonNode jsonNode2 = json.get("sites");
        SiteMap siteMap = null;
        if (jsonNode2 != null && (fields = jsonNode2.fields()) != null) {
            siteMap = SiteMapBuilder.asSequence(fields);
        }
        if (siteMap == null) {
            siteMap = EmptySiteMap.INSTANCE;
        }
        return new SitesResponse(
                SiteSequence.toList(new SiteMapPair(siteMap, new ResultMapper(siteGrpups, 3))),
                siteGrpups);
    }
}
