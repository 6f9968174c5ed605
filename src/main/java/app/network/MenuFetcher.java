/*
 * Fetches the site's menus.json for the user or navigation menu and applies the result to
 * KurogoSite. fetch enqueues the request on the shared OkHttp client with this instance as the
 * callback. A static list of in-flight request names blocks a second fetch of the same URL until
 * onResponse or onFailure removes the name. onResponse copies the hash values and unread count
 * into an ApiResponse and into KurogoSite. parseMenus then saves each returned menu as a
 * preference keyed by its hash and notifies the menu listeners.
 */
package app.network;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.site.KurogoSite;
import errors.ErrorFactory;
import renvitro.RenviTro;
import renvitro.RenviTroCreator;
import logging.Logger;
import app.page.SiteConfig;
import welbemex.kurogo.application.KurogoApplication;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MenuFetcher implements Callback {
    /**
     * Created on the first response with every field empty. Later responses reuse it, so a value
     * from an earlier reply stays until a new reply supplies that key.
     */
    public volatile ApiResponse cachedResponse;
    public final RenviTro menuRequest;
    /**
     * Shared by all instances. It holds the name of each request that has been enqueued and whose
     * callback has not yet run.
     */
    public static volatile ArrayList<String> pendingMenus = new ArrayList<>();

    public MenuFetcher(String menuType) {
        // The menus path is appended to KurogoSite.baseUrl. A menuType of user or navigation adds
        // a menu parameter with that value; any other type sends the request with no menu
        // parameter.
        String menuUrl = KurogoSite.baseUrl + "/kurogo/menus.json";
        this.menuRequest = RenviTroCreator.create(menuUrl);
        if (menuType.equals("user")) {
            // The iterator has one element, so the loop puts exactly one menu parameter.
            Iterator<String> it = Collections.singletonList("user").iterator();
            while (it.hasNext()) {
                this.menuRequest.putParam("menu", it.next());
            }
        } else if (menuType.equals("navigation")) {
            Iterator<String> it2 = Collections.singletonList("navigation").iterator();
            while (it2.hasNext()) {
                this.menuRequest.putParam("menu", it2.next());
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        boolean parsed;
        Logger.LogPrinter log = Logger.log;
        log.debug("OKRequest response", new Object[0]);
        // The name is removed before any other check, so the early return below cannot leave the
        // request marked as in progress.
        pendingMenus.remove(this.menuRequest.getName());
        if (KurogoCacheInterceptor.skipEmptyResponse(response)) {
            return;
        }
        if (this.cachedResponse == null) {
            ApiResponse apiResponse = new ApiResponse();
            apiResponse.stateHash = "";
            apiResponse.deployHash = "";
            apiResponse.navigationMenuApiHash = "";
            apiResponse.userMenuApiHash = "";
            apiResponse.siteConfigApiHash = "";
            apiResponse.unreadMessageCount = "";
            this.cachedResponse = apiResponse;
        }
        ResponseBody body = response.body();
        // Only a successful response that has a body is parsed. Otherwise the URL is logged and
        // the response is closed.
        if (response.isSuccessful() && body != null) {
            String json = body.string();
            ApiResponse current = this.cachedResponse;
            if (json != null) {
                try {
                    JsonFactory jsonFactory = new JsonFactory();
                    ObjectMapper objectMapper = new ObjectMapper(jsonFactory);
                    jsonFactory.setCodec(objectMapper);
                    JsonParser parser = jsonFactory.createParser(json);
                    // Anything other than a top-level JSON object is ignored. parsed then depends
                    // only on whether an error was already stored.
                    if (parser.nextValue() == JsonToken.START_OBJECT) {
                        JsonNode root = (JsonNode) parser.readValueAsTree();
                        JsonNode errorNode = root.get("error");
                        // An error object stops the hash fields from being read, but the response
                        // section below is still parsed.
                        if (errorNode != null && !errorNode.isNull() && errorNode.isObject()) {
                            current.error = ApiResponse.parseError(errorNode);
                        }
                        // Each hash is written to the ApiResponse and to KurogoSite as soon as it
                        // is read. Keys missing from the reply leave both unchanged.
                        if (current.error == null) {
                            JsonNode stateHashNode = root.get("stateHash");
                            if (stateHashNode != null && !stateHashNode.isNull()) {
                                current.stateHash = stateHashNode.asText();
                                KurogoSite.setStateHash(current.stateHash);
                            }
                            JsonNode deployHashNode = root.get("deployHash");
                            if (deployHashNode != null && !deployHashNode.isNull()) {
                                current.deployHash = deployHashNode.asText();
                                KurogoSite.setDeployHash(current.deployHash);
                            }
                            JsonNode navigationHashNode = root.get("navigationMenuAPIHash");
                            if (navigationHashNode != null && !navigationHashNode.isNull()) {
                                current.navigationMenuApiHash = navigationHashNode.asText();
                                KurogoSite.setNavigationMenuHash(current.navigationMenuApiHash);
                            }
                            JsonNode userMenuHashNode = root.get("userMenuAPIHash");
                            if (userMenuHashNode != null && !userMenuHashNode.isNull()) {
                                current.userMenuApiHash = userMenuHashNode.asText();
                                KurogoSite.setUserMenuHash(current.userMenuApiHash);
                            }
                            JsonNode siteConfigHashNode = root.get("siteConfigAPIHash");
                            if (siteConfigHashNode != null && !siteConfigHashNode.isNull()) {
                                current.siteConfigApiHash = siteConfigHashNode.asText();
                                KurogoSite.setSiteConfigHash(current.siteConfigApiHash);
                            }
                            JsonNode unreadCountNode = root.get("unreadMessageCount");
                            if (unreadCountNode != null && !unreadCountNode.isNull()) {
                                current.unreadMessageCount = unreadCountNode.asText();
                                KurogoSite.setUnreadMessageCount(current.unreadMessageCount);
                            }
                        }
                        JsonNode responseNode = root.get("response");
                        if (responseNode != null && !responseNode.isNull() && responseNode.isObject()) {
                            parseMenus(responseNode);
                        }
                    }
                    // The error stays on the reused ApiResponse, so once one reply has recorded an
                    // error, later replies handled by this fetcher also report failure.
                    parsed = current.error == null;
                } catch (Exception e) {
                    current.error = ErrorFactory.fromException(e);
                    Logger.log.debug("Error in parseResponseJSON: " + e.toString(), new Object[0]);
                    parsed = false;
                }
            } else {
                parsed = false;
            }
            log.debug("Parse success? " + parsed);
            // After a successful parse of a reply that involved the network, all six values are
            // written to KurogoSite again. For keys this reply lacked, these are values kept from
            // earlier replies or the initial empty strings.
            if (parsed && KurogoSite.baseUrl != null && response.networkResponse() != null) {
                KurogoSite.setStateHash(this.cachedResponse.stateHash);
                KurogoSite.setDeployHash(this.cachedResponse.deployHash);
                KurogoSite.setNavigationMenuHash(this.cachedResponse.navigationMenuApiHash);
                KurogoSite.setUserMenuHash(this.cachedResponse.userMenuApiHash);
                KurogoSite.setSiteConfigHash(this.cachedResponse.siteConfigApiHash);
                KurogoSite.setUnreadMessageCount(this.cachedResponse.unreadMessageCount);
            }
        } else {
            log.error("error parsing request " + call.request().url());
        }
        response.close();
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // Clears the in-progress mark so a later fetch can try again.
        pendingMenus.remove(this.menuRequest.getName());
        Logger.log.error("error calling the server: " + call.request().url(), new Object[0]);
        String kurogoUrl = KurogoApplication.kurogoUrl;
    }

    public final void fetch() {
        // Requests are deduplicated by name: a fetch made while the same URL is in flight is
        // dropped, not queued.
        if (pendingMenus.contains(this.menuRequest.getName())) {
            Logger.log.debug("Skipping request to: " + this.menuRequest.getName() + " because request is already in progress", new Object[0]);
            return;
        }
        pendingMenus.add(this.menuRequest.getName());
        String url = this.menuRequest.getName();
        OkHttpClient client = HttpClientProvider.getClient();
        Request.Builder builder = HttpClientProvider.newRequestBuilder(url);
        // When newRequestBuilder returns null, no call is made.
        if (builder != null) {
            client.newCall(builder.build()).enqueue(this);
        }
    }

    /**
     * Handles the user and navigation members independently, and either may be absent. Always
     * returns true.
     */
    public final boolean parseMenus(JsonNode jsonNode) {
        Logger.log.debug("parse response", new Object[0]);
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper objectMapper = new ObjectMapper(jsonFactory);
        jsonFactory.setCodec(objectMapper);
        JsonNode userNode = jsonNode.get("user");
        if (userNode != null && !userNode.isNull()) {
            SiteConfig menu = SiteConfig.fromJson(userNode);
            ObjectNode userMenuObject = objectMapper.createObjectNode();
            // If the hash is not yet known, getUserMenu is called before KurogoSite.userMenuHash
            // is read as the preference key.
            if (KurogoSite.userMenuHash == null) {
                KurogoSite.getUserMenu();
            }
            // The saved JSON wraps the menu in an object whose single key is the current hash,
            // e.g. {"<hash>": {...}}.
            userMenuObject.set(KurogoSite.userMenuHash, userNode);
            KurogoSite.savePreference("UserMenu", userMenuObject.toString());
            KurogoSite.userMenu = menu;
            Logger.log.debug("User menu data updated.");
            // Listeners are told only after the new menu is assigned to KurogoSite, and null
            // entries are skipped.
            if (!KurogoSite.menuListeners.isEmpty()) {
                for (KurogoSite.SiteMenuListener siteMenuListener : KurogoSite.menuListeners) {
                    if (siteMenuListener != null) {
                        siteMenuListener.userMenuUpdate(KurogoSite.userMenu);
                    }
                }
            } else {
                Logger.log.warn("User menu data updated - no listeners");
            }
        }
        // Follows the same steps as the user menu, with the navigation hash, preference key and
        // listener method.
        JsonNode navigationNode = jsonNode.get("navigation");
        if (navigationNode != null && !navigationNode.isNull()) {
            SiteConfig menu2 = SiteConfig.fromJson(navigationNode);
            ObjectNode navigationMenuObject = objectMapper.createObjectNode();
            if (KurogoSite.navigationMenuHash == null) {
                KurogoSite.getNavigationMenu();
            }
            navigationMenuObject.set(KurogoSite.navigationMenuHash, navigationNode);
            KurogoSite.savePreference("NavigationMenu", navigationMenuObject.toString());
            KurogoSite.navigationMenu = menu2;
            Logger.log.debug("Navigation menu data updated.", new Object[0]);
            if (!KurogoSite.menuListeners.isEmpty()) {
                for (KurogoSite.SiteMenuListener siteMenuListener2 : KurogoSite.menuListeners) {
                    if (siteMenuListener2 != null) {
                        siteMenuListener2.navigationMenuUpdate(KurogoSite.navigationMenu);
                    }
                }
            } else {
                Logger.log.warn("Navigation menu data updated - no listeners");
            }
        }
        return true;
    }
}
