/*
 * One Function1 covering four unrelated mappings: id picks the branch, and target is cast to the
 * type that branch needs. Id 0 adds a content request to the container's pipeline, and id 1 looks
 * up a regex match group by index. Id 2 publishes whether the splash should be hidden. Any other
 * id turns a JSON site entry into a site linked to its group from the target list.
 */
package app.dependencies;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MediatorLiveData;
import com.fasterxml.jackson.databind.JsonNode;

import app.content.ContentPipelineController;
import app.content.ContentRequest;

import q5.Site;
import q5.SiteGroup;

import kotlin.text.MatchGroupCollection;

import java.util.List;
import java.util.Map;

import app.extensions.JsonHelper;

import splash.SplashState;

/**
 * Callback bound to {@link #target}, selected by {@link #id}.
 */
public final class ResultMapper implements Function1 {
    public final int id;
    public final Object target;

    public ResultMapper(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0:
                {
                    EntryPointDependenciesImpl container = (EntryPointDependenciesImpl) this.target;
                    ContentRequest contentRequest = (ContentRequest) o;
                    // Goes through the pipeline's static addContentRequest, using the pipeline
                    // fetched from the container at call time.
                    ContentPipelineController.addContentRequest(container.getContentPipeline(), contentRequest);
                    return Unit.INSTANCE;
                }
            case 1:
                // The argument must be an Integer group index; the result is null when that group
                // took no part in the match.
                return ((MatchGroupCollection) this.target).get((Integer) o);
            case 2:
                ((MediatorLiveData) this.target).setValue(!(Boolean) o || SplashState.splashImage.getValue() == null);
                return Unit.INSTANCE;
            default:
                {
                    // Builds a site from a JSON entry and links it to its site group
                    List siteGroups = (List) this.target;
                    Map.Entry entry = (Map.Entry) o;
                    Intrinsics.checkNotNull(entry);
                    String key = (String) entry.getKey();
                    JsonNode value = (JsonNode) entry.getValue();
                    Intrinsics.checkNotNull(value);
                    // A missing sitegroup field leaves the id null, which matches only a group
                    // whose id is also null.
                    String siteGroupValue = JsonHelper.getString("sitegroup", value);
                    Object match = null;
                    // Trimming lets " main " match a group whose id is "main".
                    String siteGroupId = siteGroupValue != null ? StringsKt.trim((CharSequence) siteGroupValue).toString() : null;
                    // The first group with an equal id wins; if none matches, the site gets a null
                    // group.
                    for (Object candidate : siteGroups) {
                        if (Intrinsics.areEqual(((SiteGroup) candidate).id, siteGroupId)) {
                            match = candidate;
                            break;
                        }
                    }
                    SiteGroup siteGroup = (SiteGroup) match;
                    Intrinsics.checkNotNull(key);
                    String title = JsonHelper.getString("title", value);
                    String rootUrl = JsonHelper.getString("rootURL", value);
                    String homeUrl = JsonHelper.getString("homeURL", value);
                    return new Site(key, title, siteGroup, rootUrl, homeUrl);
                }
        }
    }
}
