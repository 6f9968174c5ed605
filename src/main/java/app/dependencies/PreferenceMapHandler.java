/*
 * Two container callbacks chosen by id. Id 0 shows a content request on the primary presenter. Any
 * other id takes a map of header names to lists of values and refreshes the API client's stored
 * hashes. Names are lower-cased, only four tracked names are kept, and each keeps the last value
 * in its list. The three hash values replace the matching fields of the current snapshot, while
 * the deploy and extra hashes carry over. Nothing is written when the map is null, no tracked name
 * matches, or no snapshot exists yet.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import app.content.ContentRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

import api.sequencer.ApiStateSnapshot;

/**
 * Callback of the container, selected by {@link #id}.
 */
public final class PreferenceMapHandler implements Function1 {
    public final int id;
    public final EntryPointDependenciesImpl container;

    public PreferenceMapHandler(EntryPointDependenciesImpl container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke(Object o) {
        int id = this.id;
        EntryPointDependenciesImpl container = this.container;
        switch (id) {
            case 0:
                {
                    ContentRequest contentRequest = (ContentRequest) o;
                    // The request is shown directly on the presenter, without going through the
                    // content pipeline.
                    container.primaryPresenter().show(contentRequest);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Takes the API hashes from the response headers and stores them in the API state
                    Map headers = (Map) o;
                    // The snapshot is read before the headers are processed; if it is null,
                    // nothing is updated at the end.
                    ApiStateSnapshot state = container.getApiClient().generalApiResponse.getValue();
                    if (headers != null) {
                        // These names are written in lowercase so they can match the lower-cased
                        // header keys.
                        Set trackedHeaders = SetsKt.setOf(new String[]{"x-kurogo-page-navigationmenuapihash",
                                "x-kurogo-page-usermenuapihash", "x-kurogo-page-siteconfigapihash",
                                "x-kurogo-page-unreadmessagecount"});
                        LinkedHashMap lowerCaseHeaders = new LinkedHashMap<>(MapsKt.mapCapacity(headers.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                            String key = (String) entry.getKey();
                            Locale locale = Locale.ENGLISH;
                            String lowerCaseKey = key.toLowerCase(locale);
                            // If two keys differ only by case, the later one in iteration order
                            // overwrites the earlier.
                            lowerCaseHeaders.put(lowerCaseKey, entry.getValue());
                        }
                        LinkedHashMap matchingHeaders = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) lowerCaseHeaders.entrySet()) {
                            if (trackedHeaders.contains((String) entry.getKey())) {
                                matchingHeaders.put(entry.getKey(), entry.getValue());
                            }
                        }
                        Map firstValues = new LinkedHashMap<>(MapsKt.mapCapacity(matchingHeaders.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) matchingHeaders.entrySet()) {
                            // Each value must be a list, and its last element wins: for ["a", "b"]
                            // the stored hash is "b". An empty list makes last throw
                            // NoSuchElementException.
                            firstValues.put(entry.getKey(), (String) CollectionsKt.last((List) entry.getValue()));
                        }
                        // An empty result becomes null, so the whole update below is skipped.
                        if (firstValues.isEmpty()) {
                            firstValues = null;
                        }
                        if (firstValues != null) {
                            ApiStateSnapshot updated;
                            if (state != null) {
                                ApiStateSnapshot loaded = state;
                                String navigationHeader = (String) firstValues.get("x-kurogo-page-navigationmenuapihash");
                                // A missing header keeps the old hash. For example, with only the
                                // user menu header present, the navigation and site config hashes
                                // stay as they were.
                                String navigationMenuHash = navigationHeader == null ? loaded.navigationMenuApiHash : navigationHeader;
                                String userMenuHeader = (String) firstValues.get("x-kurogo-page-usermenuapihash");
                                String userMenuHash = userMenuHeader == null ? loaded.userMenuApiHash : userMenuHeader;
                                String siteConfigHeader = (String) firstValues.get("x-kurogo-page-siteconfigapihash");
                                String siteConfigHash = siteConfigHeader == null ? loaded.siteConfigApiHash : siteConfigHeader;
                                String siteId = loaded.deployHash;
                                String metadata = loaded.extraHash;
                                // A response carrying only the unread message count header passes
                                // the emptiness check but yields a snapshot whose hashes equal the
                                // old ones.
                                updated = new ApiStateSnapshot(siteId, navigationMenuHash, userMenuHash, siteConfigHash, metadata);
                            } else {
                                updated = null;
                            }
                            if (updated != null) {
                                MutableStateFlow apiStateFlow = container.getApiClient().generalApiResponse;
                                // Writes the rebuilt snapshot back into the same state flow it was
                                // read from.
                                apiStateFlow.setValue(updated);
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
