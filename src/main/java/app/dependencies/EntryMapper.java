/*
 * Mapping function with three modes picked by an int: look up a tab icon by name, unwrap the data
 * of a successful fetch, or turn a JSON map entry into a SiteGroup.
 */
package app.dependencies;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.extensions.JsonHelper;
import app.bottomnav.IconConfig;
import app.bottomnav.TabIconRegistry;
import api.sequencer.ApiResult;
import q5.SiteGroup;

public final class EntryMapper implements Function1 {
    public final int kind;

    public EntryMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns null when the name has no entry in the registry. The key must match
                // exactly, since no trimming is done here.
                IconConfig iconConfig = (IconConfig) ((Map) TabIconRegistry.tabIcons).get(it);
                if (iconConfig != null) {
                    return iconConfig;
                }
                return null;
            case 1:
                // Any result other than FetchSuccess throws ClassCastException.
                return ((ApiResult.FetchSuccess) obj).data;
            default:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                // Key and title are trimmed, and a missing title gives a null title rather than an
                // empty one.
                String key = StringsKt.trim((String) entry.getKey()).toString();
                String title = JsonHelper.getString("title", (JsonNode) entry.getValue());
                String obj2 = title != null ? StringsKt.trim(title).toString() : null;
                SiteGroup.GeoLocation geoLocation = null;
                JsonNode jsonNode = ((JsonNode) entry.getValue()).get("location");
                if (jsonNode != null) {
                    // A location object counts only if it has both lat and lon; otherwise
                    // geoLocation stays null. For example, location {"lat":1.5,"lon":2.0} gives
                    // GeoLocation(1.5, 2.0, altitude), while {"lat":1.5} alone gives none.
                    if (!jsonNode.has("lat") || !jsonNode.has("lon")) {
                        jsonNode = null;
                    }
                    if (jsonNode != null) {
                        double doubleValue = JsonHelper.getDouble("lat", jsonNode).doubleValue();
                        double doubleValue2 = JsonHelper.getDouble("lon", jsonNode).doubleValue();
                        geoLocation = new SiteGroup.GeoLocation(doubleValue, doubleValue2, JsonHelper.getFloat("altitude", jsonNode));
                    }
                }
                return new SiteGroup(key, obj2, geoLocation);
        }
    }
}
