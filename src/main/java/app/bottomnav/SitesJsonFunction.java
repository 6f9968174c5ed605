/*
 * One Function1 whose behaviour depends on kind. Kind 0 tests whether a list has more than one
 * item, which is the bar-visibility test in BottomNavigationViewModel. Kind 1 wraps a
 * MutableUrlConfig in a liveData builder that BackgroundImageLoader runs. Any other kind turns a
 * SitesResponse into a JSON string with sites and sitegroups objects keyed by id. Checked
 * exceptions from Jackson are rethrown unchanged.
 */
package app.bottomnav;

import androidx.lifecycle.CoroutineLiveDataKt;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import app.navigation.BackgroundImageLoader;

import renvitro.MutableUrlConfig;

import api.sequencer.SitesResponse;

import q5.Site;
import q5.SiteGroup;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

public final class SitesJsonFunction implements Function1 {
    public final int kind;
    public SitesJsonFunction(int n) {
        this.kind = n;
    }
    @Override public final Object invoke(Object p1) {
        try {
            switch (this.kind) {
                case 0: {
                    // Example: two items give true, while one or zero give false; a null list
                    // throws.
                    return ((List)p1).size() > 1;
                }
                case 1: {
                    MutableUrlConfig mutableUrlConfig = (MutableUrlConfig)p1;
                    BackgroundImageLoader backgroundImageLoader =
                            new BackgroundImageLoader(mutableUrlConfig);
                    // 5000L is the liveData builder's timeout in milliseconds: the block is
                    // cancelled that long after the last observer leaves, and it starts again if
                    // one returns.
                    return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, backgroundImageLoader);
                }
                default: ;
            }
            SitesResponse resp = (SitesResponse)p1;
            if (resp != null) {
                ObjectMapper mapper = new ObjectMapper();
                ObjectNode postNode = mapper.createObjectNode();

                ObjectNode sites = postNode.putObject("sites");

                // Each site becomes an object under its id, and a repeated id replaces the earlier
                // entry because set overwrites. A site without a group gets a null sitegroup.
                for (Site site : resp.sites) {
                    String siteId = site.id;
                    ObjectNode obj = new ObjectMapper().createObjectNode();
                    obj.put("title", site.title);
                    SiteGroup array = site.siteGroup;
                    String local1 = array != null ? array.id : null;
                    obj.put("sitegroup", local1);
                    obj.put("rootURL", site.rootUrl);
                    obj.put("homeURL", site.homeUrl);

                    Unit unit = Unit.INSTANCE;
                    sites.set(siteId, obj);
                }

                ObjectNode groups = postNode.putObject("sitegroups");

                for (SiteGroup group : resp.siteGroups) {
                    final String groupId = group.id;
                    ObjectNode obj2 = new ObjectMapper().createObjectNode();
                    obj2.put("title", group.title);
                    SiteGroup.GeoLocation geo = group.geoLocation;

                    ObjectNode geoObj;
                    // location is written only when the group has a geo location.
                    if (geo != null) {
                        geoObj = obj2.putObject("location");
                        geoObj.put("lat", geo.lat);
                        geoObj.put("lon", geo.lon);
                        geoObj.put("altitude", geo.altitude);

                    }
                    Unit unit2 = Unit.INSTANCE;
                    groups.set(groupId, obj2);
                }
                String sitesJson = mapper.writeValueAsString(postNode);
                return sitesJson;
            }

            // A null response gives null rather than JSON.
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the same Throwable is thrown; the return type exists only
        // so callers can write throw.
        throw (T) thrown;
    }
}
