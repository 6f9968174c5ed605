package app.dependencies;

import com.fasterxml.jackson.databind.JsonNode;

import app.content.ContentPipelineController;
import content.ContentRequest;

import directory.Site;
import directory.SiteGroup;

import h4.f_2$a;

import java.util.List;
import java.util.Map;

import json.JsonUtils;

import splash.SplashState;

/**
 * Callback bound to {@link #target}, selected by {@link #id}.
 */
public final class ResultMapper implements Z3.l_2 {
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
                    AppContainer container = (AppContainer) this.target;
                    ContentRequest contentRequest = (ContentRequest) o;
                    ContentPipelineController.addContentRequest(container.contentPipeline(), contentRequest);
                    return M3.m_2.a;
                }
            case 1:
                return ((f_2$a) this.target).b((Integer) o);
            case 2:
                ((androidx.lifecycle.V_2) this.target).k(!(Boolean) o || SplashState.pendingImage.d() == null);
                return M3.m_2.a;
            default:
                {
                    // Builds a site from a JSON entry and links it to its site group
                    List siteGroups = (List) this.target;
                    Map.Entry entry = (Map.Entry) o;
                    a4.l_2.b(entry);
                    String key = (String) entry.getKey();
                    JsonNode value = (JsonNode) entry.getValue();
                    a4.l_2.b(value);
                    String siteGroupValue = JsonUtils.optString("sitegroup", value);
                    Object match = null;
                    String siteGroupId = siteGroupValue != null ? h4.o_2.D(siteGroupValue).toString() : null;
                    for (Object candidate : siteGroups) {
                        if (a4.l_2.a(((SiteGroup) candidate).id, siteGroupId)) {
                            match = candidate;
                            break;
                        }
                    }
                    SiteGroup siteGroup = (SiteGroup) match;
                    a4.l_2.b(key);
                    String title = JsonUtils.optString("title", value);
                    String rootUrl = JsonUtils.optString("rootURL", value);
                    String homeUrl = JsonUtils.optString("homeURL", value);
                    return new Site(key, title, siteGroup, rootUrl, homeUrl);
                }
        }
    }
}
