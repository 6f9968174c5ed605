package app.dependencies;

import content.ContentRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.flow.j0_2;

import site.ApiState;
import site.SiteRepository;

/**
 * Callback of the container, selected by {@link #id}.
 */
public final class PreferenceMapHandler implements Z3.l_2 {
    public final int id;
    public final AppContainer container;

    public PreferenceMapHandler(AppContainer container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        int id = this.id;
        AppContainer container = this.container;
        switch (id) {
            case 0:
                {
                    ContentRequest contentRequest = (ContentRequest) o;
                    container.primaryPresenter().show(contentRequest);
                    return M3.m_2.a;
                }
            default:
                {
                    // Takes the API hashes from the response headers and stores them in the API state
                    Map headers = (Map) o;
                    ApiState state = (ApiState) container.siteRepository().apiStatus.d.getValue();
                    if (headers != null) {
                        Set trackedHeaders = k3.b_2.g(new String[]{"x-kurogo-page-navigationmenuapihash",
                                "x-kurogo-page-usermenuapihash", "x-kurogo-page-siteconfigapihash",
                                "x-kurogo-page-unreadmessagecount"});
                        LinkedHashMap lowerCaseHeaders = new LinkedHashMap<>(N3.u_2.j(headers.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                            String key = (String) entry.getKey();
                            Locale locale = Locale.ENGLISH;
                            String lowerCaseKey = key.toLowerCase(locale);
                            lowerCaseHeaders.put(lowerCaseKey, entry.getValue());
                        }
                        LinkedHashMap matchingHeaders = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) lowerCaseHeaders.entrySet()) {
                            if (trackedHeaders.contains((String) entry.getKey())) {
                                matchingHeaders.put(entry.getKey(), entry.getValue());
                            }
                        }
                        Map firstValues = new LinkedHashMap<>(N3.u_2.j(matchingHeaders.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) matchingHeaders.entrySet()) {
                            firstValues.put(entry.getKey(), (String) N3.n_2.A((List) entry.getValue()));
                        }
                        if (firstValues.isEmpty()) {
                            firstValues = null;
                        }
                        if (firstValues != null) {
                            ApiState.Loaded updated;
                            if (state instanceof ApiState.Loaded) {
                                ApiState.Loaded loaded = (ApiState.Loaded) state;
                                String navigationHeader = (String) firstValues.get("x-kurogo-page-navigationmenuapihash");
                                String navigationMenuHash = navigationHeader == null ? loaded.navigationMenuHash : navigationHeader;
                                String userMenuHeader = (String) firstValues.get("x-kurogo-page-usermenuapihash");
                                String userMenuHash = userMenuHeader == null ? loaded.userMenuHash : userMenuHeader;
                                String siteConfigHeader = (String) firstValues.get("x-kurogo-page-siteconfigapihash");
                                String siteConfigHash = siteConfigHeader == null ? loaded.siteConfigHash : siteConfigHeader;
                                String siteId = loaded.siteId;
                                String metadata = loaded.metadata;
                                updated = new ApiState.Loaded(siteId, navigationMenuHash, userMenuHash, siteConfigHash, metadata);
                            } else {
                                updated = null;
                            }
                            if (updated != null) {
                                SiteRepository siteRepository = container.siteRepository();
                                j0_2 apiStateFlow = siteRepository.apiStateFlow;
                                apiStateFlow.l(null, updated);
                                M3.m_2 unit = M3.m_2.a;
                            }
                        }
                    }
                    return M3.m_2.a;
                }
        }
    }
}
