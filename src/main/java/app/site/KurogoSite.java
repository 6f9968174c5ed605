/*
 * Holds one current site's state in static fields and stores it per site through the
 * SharedPreferences store chosen by siteId. setBaseUrl normalizes the URL, derives siteId from
 * host, port and path, and clears the hashes and cached menus and theme. It must run before any
 * preference access, because every preference helper picks its store by siteId. Menus and theme
 * are cached in memory and restored lazily from stored JSON objects whose first field name is a
 * hash. The hash setters update those hashes and delete stored data tied to an old hash, and a
 * restored theme is pushed to siteThemeLiveData while SiteTheme listeners are notified on the main
 * thread.
 */
package app.site;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import app.auth.AppPreferences;
import app.navigation.UrlHelper;
import app.network.SiteRefresher;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.page.SiteConfig;
import app.page.SiteHeader;

import welbemex.kurogo.application.KurogoApplication;

import org.json.JSONObject;
import timber.log.Timber;

public final class KurogoSite {
    /**
     * All state is static and volatile, so every instance and thread shares one site; volatile
     * makes each single write visible but does not make updates across several fields atomic.
     */
    public static volatile String baseUrl = null;
    public static volatile String homeUrl = null;
    /**
     * Derived in setBaseUrl and passed by every preference helper to
     * AppPreferences.getPreferences, so changing it switches which store is read and written.
     */
    public static volatile String siteId = null;
    public static volatile String title = "";
    public static volatile String authFailedUrl = "";
    public static volatile String device = null;

    /**
     * The setters below act only when a hash actually changes, and some of them also persist the
     * new value under a LastKnown key.
     */
    public static volatile String deployHash = null;
    public static volatile String stateHash = null;
    public static volatile String navigationMenuHash = null;
    public static volatile String userMenuHash = null;
    /**
     * Emptied together with the rest of the site state when setBaseUrl receives an empty URL.
     */
    public static final ArrayList<SiteMenuListener> menuListeners = new ArrayList<>();
    public static volatile String unreadMessageCount = null;
    public static volatile String siteSummary;

    public static volatile SiteConfig navigationMenu = null;
    public static volatile SiteConfig userMenu = null;
    public static volatile SiteTheme siteTheme = null;
    public static volatile String siteConfigHash = null;

    /**
     * Seeded at class load with siteTheme, which is still null because its initializer runs first;
     * setSiteTheme keeps the flow in step afterwards.
     */
    public static volatile MutableStateFlow siteThemeLiveData = StateFlowKt.MutableStateFlow(siteTheme);

    /**
     * The menu callbacks take SiteHeader, which the SiteConfig menus held here can be passed as,
     * since the getters return them as SiteHeader.
     */
    public interface SiteMenuListener {
        void navigationMenuUpdate(SiteHeader newNavigationMenu);
        void userMenuUpdate(SiteHeader newUserMenu);
    }

    /**
     * A null argument leaves all state untouched. setBaseUrl runs first so that getPreference
     * reads the SiteInfo entry from the store of the new siteId, not the previous one.
     */
    public KurogoSite(String baseUrl1) throws MalformedURLException {

        if (baseUrl1 == null) return;

        setBaseUrl(baseUrl1);

        Timber.Tree logger = Timber.Forest;
        logger.d("site constructor running " + baseUrl1);

        String jsonString = getPreference("SiteInfo");
        if (jsonString != null) {
            try {
                JSONObject json = new JSONObject(jsonString);
                // getString throws when title is missing, which also skips the homeURL restore;
                // the catch only logs, so the constructor still finishes.
                title = json.getString("title");
                if (json.has("homeURL")) {
                    KurogoSite.homeUrl = json.getString("homeURL");
                } else {
                    logger.w("no home url in saved JSON");
                    // Falls back to the application-wide URL when the saved JSON has no homeURL.
                    KurogoSite.homeUrl = KurogoApplication.getKurogoUrl();
                }
            } catch (Exception e) {
                logger.w("Error parsing saved site: ".concat(e.toString()));
            }
        }
    }

    /**
     * Writes the core site fields as one JSON string under SiteInfo in the current site's store;
     * the constructor reads title and homeURL back from it.
     */
    public static void saveSiteInfo() {
        try {
            JSONObject json = new JSONObject();
            json.put("baseURL", baseUrl);
            json.put("title", title);
            json.put("homeURL", homeUrl);
            // org.json removes a key when put with null, so the stored object never contains
            // authority.
            json.put("authority", null);
            json.put("authfailedURL", authFailedUrl);
            // Written only when known, so a missing deployHash key means the hash was null at save
            // time.
            if (deployHash != null)
                json.put("deployHash", deployHash);

            savePreference("SiteInfo", json.toString());
        } catch (Exception e) {
            Timber.w("Error saving site info: " + e.getMessage());
        }
    }

    /**
     * apply() writes to disk asynchronously while in-memory reads see the value at once; nothing
     * is written when no store is returned for siteId.
     */
    public static void savePreference(String key, String value) {
        SharedPreferences preferences = AppPreferences.getPreferences(siteId);
        if (preferences != null) {
            SharedPreferences.Editor preferenceEditor = preferences.edit();
            preferenceEditor.putString(key, value);
            preferenceEditor.apply();
            Timber.d("Saved to persistent storage for site ID: " + siteId + " | Key: " + key + " | Value: " + value);
        }
    }

    /**
     * Returns null both when the key is absent and when there is no store for siteId, so callers
     * cannot tell these apart.
     */
    public static String getPreference(String key) {
        SharedPreferences preferences = AppPreferences.getPreferences(siteId);
        if (preferences != null) {
            return preferences.getString(key, null);
        }
        return null;
    }

    public static void removePreference(String preferenceName) {
        SharedPreferences preferences = AppPreferences.getPreferences(siteId);
        if (preferences != null) {
            SharedPreferences.Editor preferenceEditor = preferences.edit();
            preferenceEditor.remove(preferenceName);
            preferenceEditor.apply();
            Timber.d("Removed preference '" + preferenceName + "' from persistent storage for site ID: " + siteId);
        }
    }

    /**
     * When the current API is in use and the hash or the menu is missing, restores both from the
     * UserMenu preference before returning. The stored value is an object whose first field name
     * becomes the hash, e.g. {"abc":{...}} sets userMenuHash to "abc" and parses the inner object.
     * With the legacy API, storage is never read and the cached value is returned as is.
     */
    public static SiteHeader getUserMenu() {
        if (AppPreferences.useCurrentApi() && ((userMenuHash == null) || (userMenu == null))) {
            String menuDataString = getPreference("UserMenu");
            if (menuDataString != null) {
                try {
                    JsonFactory jfactory = new JsonFactory();
                    ObjectMapper mapper = new ObjectMapper(jfactory);
                    // readValueAsTree needs a codec on the factory, and the mapper serves as that
                    // codec.
                    jfactory.setCodec(mapper);
                    JsonParser parser = jfactory.createParser(menuDataString);
                    JsonNode storedUserMenu = parser.readValueAsTree();
                    if (storedUserMenu != null && !storedUserMenu.isNull()) {
                        Iterator<String> kuros = storedUserMenu.fieldNames();
                        // next() throws on an empty object; the catch below logs it and leaves the
                        // cached hash and menu as they were.
                        String kuro = kuros.next();
                        if (kuro != null) {
                            JsonNode menuData = storedUserMenu.get(kuro);
                            if (menuData != null && !menuData.isNull()) {
                                SiteConfig newUserMenu = SiteConfig.fromJson(menuData);
                                // Hash and menu are assigned together only after
                                // SiteConfig.fromJson returns, so a parse failure changes neither.
                                userMenuHash = kuro;
                                userMenu = newUserMenu;
                            }
                        }
                    }
                } catch (Exception e) {
                    Timber.e("Error loading user menu data from persistent storage: " + e.toString() +" | " + Arrays.toString(e.getStackTrace()));
                }
            }
        }

        return userMenu;
    }

    /**
     * Same restore rules as getUserMenu, using the NavigationMenu preference and the navigation
     * hash and menu fields.
     */
    public static SiteHeader getNavigationMenu() {
        if (AppPreferences.useCurrentApi() && ((navigationMenuHash == null) || (navigationMenu == null))) {
            String menuDataString = getPreference("NavigationMenu");
            if (menuDataString != null) {
                try {
                    JsonFactory jfactory = new JsonFactory();
                    ObjectMapper mapper = new ObjectMapper(jfactory);
                    jfactory.setCodec(mapper);
                    JsonParser parser = jfactory.createParser(menuDataString);
                    JsonNode storedNavigationMenu = parser.readValueAsTree();
                    if (storedNavigationMenu != null && !storedNavigationMenu.isNull()) {
                        Iterator<String> kuros = storedNavigationMenu.fieldNames();
                        String kuro = kuros.next();
                        if (kuro != null) {
                            JsonNode menuData = storedNavigationMenu.get(kuro);
                            if (menuData != null && !menuData.isNull()) {
                                SiteConfig newNavigationMenu = SiteConfig.fromJson(menuData);
                                navigationMenuHash = kuro;
                                navigationMenu = newNavigationMenu;
                            }
                        }
                    }
                } catch (Exception e) {
                    Timber.e("Error loading navigation menu data from persistent storage: " + e.toString() +" | " + Arrays.toString(e.getStackTrace()));
                }
            }
        }

        return navigationMenu;
    }

    /**
     * Returns the cached theme, or, when none is cached, restores it from SiteTheme keyed by
     * siteConfigHash for the current API, or from LegacySiteTheme keyed by stateHash otherwise. A
     * stored key is rejected and its entry deleted only when the current hash is known and
     * differs: stored "h1" with siteConfigHash "h2" is deleted, while a null siteConfigHash
     * accepts any key. On success the theme is published, saved again and listeners are notified.
     * On rejection or error the cached null is returned.
     */
    public static SiteTheme getSiteTheme() {
        if (siteTheme == null) {
            if (AppPreferences.useCurrentApi()) {
                String themeDataString = getPreference("SiteTheme");
                if (themeDataString != null) {
                    try {
                        // Created before parsing so the resource defaults remain in every field
                        // the stored JSON leaves out.
                        SiteTheme customTheme = new SiteTheme();
                        JsonFactory jfactory = new JsonFactory();
                        ObjectMapper mapper = new ObjectMapper(jfactory);
                        jfactory.setCodec(mapper);
                        JsonParser parser = jfactory.createParser(themeDataString);
                        JsonNode siteThemes = parser.readValueAsTree();
                        if (siteThemes != null && !siteThemes.isNull()) {
                            Iterator<String> kuros = siteThemes.fieldNames();
                            String kuro = kuros.next();
                            // Rejects a missing key or a key that differs from a siteConfigHash
                            // that is already known.
                            if ((kuro == null) || ((siteConfigHash != null) && ((siteConfigHash == null) || (!siteConfigHash.equals(kuro))))) {
                                Timber.d("Theme site config API hash did not match current site config API hash, theme not restored");
                                removePreference("SiteTheme");
                            } else {
                                JsonNode themeData = siteThemes.get(kuro);
                                if (themeData != null && !themeData.isNull()) {
                                    customTheme.loadFromJson(themeData);
                                    setSiteTheme(customTheme);
                                    // Saves again under the current hash; if siteConfigHash is
                                    // null, saveSiteTheme loads it from
                                    // LastKnownSiteConfigAPIHash, and with none stored it writes
                                    // nothing.
                                    saveSiteTheme(themeData);
                                    if (SiteTheme.themeListeners.size() > 0) {
                                        // Posting through the main-looper handler runs listeners
                                        // on the UI thread whatever thread calls this, and nothing
                                        // is posted when no listener is registered.
                                        SiteTheme.mainHandler.post(new ThemeUpdateNotifier());
                                    }
                                    Timber.d("Successfully restored theme from persistent storage");
                                    return siteTheme;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Timber.e("Error loading theme data from persistent storage: " + e.toString() +" | " + Arrays.toString(e.getStackTrace()));
                    }
                }
            }
            else {
                // Legacy path with the same steps as above, but keyed and validated by stateHash.
                String themeDataString = getPreference("LegacySiteTheme");
                if (themeDataString != null) {
                    try {
                        SiteTheme customTheme = new SiteTheme();
                        JsonFactory jfactory = new JsonFactory();
                        ObjectMapper mapper = new ObjectMapper(jfactory);
                        jfactory.setCodec(mapper);
                        JsonParser parser = jfactory.createParser(themeDataString);
                        JsonNode siteThemes = parser.readValueAsTree();
                        if (siteThemes != null && !siteThemes.isNull()) {
                            Iterator<String> kuros = siteThemes.fieldNames();
                            String kuro = kuros.next();
                            if ((kuro == null) || ((stateHash != null) && ((stateHash == null) || (!stateHash.equals(kuro))))) {
                                Timber.d("Theme statehash did not match current statehash, theme not restored");
                                removePreference("LegacySiteTheme");
                            } else {
                                JsonNode themeData = siteThemes.get(kuro);
                                if (themeData != null && !themeData.isNull()) {
                                    customTheme.loadFromJson(themeData);
                                    setSiteTheme(customTheme);
                                    saveSiteTheme(themeData);
                                    if (SiteTheme.themeListeners.size() > 0) {
                                        SiteTheme.mainHandler.post(new ThemeUpdateNotifier());
                                    }
                                    Timber.d("Successfully restored theme from persistent storage");
                                    return siteTheme;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Timber.e("Error loading theme data from persistent storage: " + e.toString() +" | " + Arrays.toString(e.getStackTrace()));
                    }
                }
            }
        }

        return siteTheme;
    }

    /**
     * Removes trailing slashes, so "x/" and "x" compare equal. A different URL is mirrored into
     * AppPreferences, gets a new siteId, and clears the previous site's hashes and cached menus
     * and theme. siteId is hostAndPort with ':' turned into '-', then '_' and the path with
     * trailing slashes removed and '/' turned into '-', e.g. path "/a/b/" adds "_-a-b".
     */
    public static void setBaseUrl(String baseUrl1) throws MalformedURLException {
        Timber.Tree logger = Timber.Forest;
        logger.d("Set mBaseURL to: ".concat(baseUrl1 == null ? "" : baseUrl1));

        // A null or empty URL wipes all site state, including title, listeners and summary, before
        // the URL check below runs.
        if (TextUtils.isEmpty(baseUrl1)) {
            baseUrl = siteId = homeUrl = deployHash = siteConfigHash =
                    stateHash = userMenuHash = navigationMenuHash =
                    unreadMessageCount = title = null;
            navigationMenu = null;
            siteTheme = null;
            userMenu = null;
            authFailedUrl = "";
            siteSummary = null;
            menuListeners.clear();
            logger.e("Empty base URL cleared site state");
        }

        // Built only to check the format; a malformed value throws MalformedURLException before
        // the new URL or siteId is stored.
        new URL(baseUrl1);

        if (baseUrl1 == null)
            return;

        String baseUrlFixed = baseUrl1.replaceFirst("[/]+$","");

        // Calling again with the same site keeps its hashes and cached data instead of resetting
        // them.
        if (baseUrlFixed.equals(KurogoSite.baseUrl)) {
            return;
        }

        if (!TextUtils.isEmpty(baseUrlFixed)) {
            AppPreferences.baseUrl = baseUrlFixed;
            AppPreferences.saveBaseUrl(baseUrlFixed);
        }
        baseUrl = baseUrlFixed;

        final Uri baseUri = Uri.parse(baseUrl);
        final StringBuilder siteIdStrBuilder = new StringBuilder();

        siteIdStrBuilder.append(UrlHelper.hostAndPort(baseUri).replace(':', '-'));

        String path = baseUri.getPath();

        // A URL without a path gives a siteId of host and port only.
        if ((path != null) && !TextUtils.isEmpty(path)) {
            siteIdStrBuilder.append('_').append(path.replaceFirst("[/]+$", "").replace("/", "-"));
        }

        siteId = siteIdStrBuilder.toString();
        logger.d("Site ID has changed to: " + siteId);

        logger.d("Clearing site state hashes and data");
        // These belong to the previous site; title, homeUrl and authFailedUrl are kept on this
        // path.
        stateHash = deployHash = siteConfigHash = userMenuHash = navigationMenuHash = unreadMessageCount = null;
        siteTheme = null;
        userMenu = null;
        navigationMenu = null;
    }

    /**
     * Any change, including one to null, is stored and triggers a site refresh; an equal value is
     * ignored. While the held hash is null every call counts as a change, even null to null.
     */
    public static void setDeployHash(String deployHash1) {
        if (deployHash != null && deployHash.equals(deployHash1)) {
            return;
        }

        Timber.d("Deploy hash has changed from " + deployHash + " to " + deployHash1);
        deployHash = deployHash1;
        if (AppPreferences.useCurrentApi()) {
            // Persisted only for the current API; the legacy API keeps the hash in memory only.
            savePreference("LastKnownDeployHash", deployHash);
        }

        SiteRefresher.refresh(KurogoApplication.instance, null);
    }

    /**
     * Both branches store the new value in memory; only the current API also persists it under
     * LastKnownStateHash.
     */
    public static void setStateHash(String stateHash1) {
        if (stateHash != null && stateHash.equals(stateHash1)) {
            return;
        }
        if (AppPreferences.useCurrentApi()) {
            Timber.d("State hash has changed from " + stateHash + " to " + stateHash1);
            stateHash = stateHash1;
            savePreference("LastKnownStateHash", stateHash);
        }
        else {
            Timber.d("Legacy State hash has changed from " + stateHash + " to " + stateHash1);
            stateHash = stateHash1;
        }
    }

    /**
     * Ignores null and unchanged values. On a change it persists the hash and deletes the stored
     * SiteTheme entry when a theme is cached, because that entry is keyed by the old hash; the
     * cached theme object itself stays in memory.
     */
    public static void setSiteConfigHash(String siteConfigHash1) {
        if (!AppPreferences.useCurrentApi()) {
            return;
        }

        if ((siteConfigHash1 != null) && ((siteConfigHash == null) || (!siteConfigHash1.equals(siteConfigHash)))) {
            Timber.d("Site Config API State Hash has changed from '" + siteConfigHash + "' to '" + siteConfigHash1 + "'");
            siteConfigHash = siteConfigHash1;
            savePreference("LastKnownSiteConfigAPIHash", siteConfigHash);
            if (siteTheme != null) {
                removePreference("SiteTheme");
            }
        }
    }

    /**
     * Unlike setSiteConfigHash, null counts as a change and clears the hash, which makes the next
     * getNavigationMenu try to restore from storage. The stored menu is removed only while one is
     * cached in memory.
     */
    public static void setNavigationMenuHash(String navigationMenuHash1) {

        if ((!AppPreferences.useCurrentApi()) ||
                ((navigationMenuHash != null) && navigationMenuHash.equals(navigationMenuHash1))) {
            return;
        }

        Timber.d("Navigation Menu API Hash has changed from '" + navigationMenuHash + "' to '" + navigationMenuHash1 + "'");
        navigationMenuHash = navigationMenuHash1;

        if (navigationMenu != null) {
            removePreference("NavigationMenu");
        }
    }


    /**
     * Same rules as setNavigationMenuHash, applied to the user menu hash and the UserMenu
     * preference.
     */
    public static void setUserMenuHash(String userMenuHash1) {

        if ((!AppPreferences.useCurrentApi()) ||
            ((userMenuHash != null) && userMenuHash.equals(userMenuHash1))) {
            return;
        }

        Timber.d("User Menu API Hash has changed from '" + userMenuHash + "' to '" + userMenuHash1 + "'");
        userMenuHash = userMenuHash1;

        if (userMenu != null) {
            removePreference("UserMenu");
        }
    }

    /**
     * Accepts only strings that parse as non-negative integers: "3" is stored, while "-1" or "abc"
     * leave messageCount at -1 and are ignored. The raw string is what gets compared and saved, so
     * "03" and "3" count as different values.
     */
    public static void setUnreadMessageCount(String unreadMessageCount1) {
        if (!AppPreferences.useCurrentApi()) {
            return;
        }

        if ((unreadMessageCount1 != null) && !unreadMessageCount1.isEmpty()) {
            int messageCount = -1;
            try {
                messageCount = Integer.parseInt(unreadMessageCount1);
            } catch (Exception e) {
                Timber.d("Exception in setUnreadMessageCount: " + e.toString());
            }
            if ((messageCount >= 0) && !unreadMessageCount1.equals(unreadMessageCount)) {
                Timber.d("Unread message count change (" + unreadMessageCount + " to " + unreadMessageCount1 + ") triggering User Menu update");
                unreadMessageCount = unreadMessageCount1;
                savePreference("LastKnownUnreadMessageCount", unreadMessageCount);
            }
        }
    }

    /**
     * Wraps the theme JSON in an object keyed by the current hash, siteConfigHash for the current
     * API and stateHash for the legacy API, which is the shape getSiteTheme reads back. Nothing is
     * saved when no hash is available, and a JSON null node is ignored.
     */
    public static void saveSiteTheme(JsonNode themeData) {
        if (!themeData.isNull()) {
            try {
                JsonFactory jfactory = new JsonFactory();
                ObjectMapper mapper = new ObjectMapper(jfactory);
                ObjectNode jsonThemeStorage = mapper.createObjectNode();

                if (AppPreferences.useCurrentApi()) {
                    // Falls back to the last persisted hash so a theme can be saved before the
                    // server has reported a hash in this session.
                    if (siteConfigHash == null) {
                        String storedSiteConfigAPIHash = getPreference("LastKnownSiteConfigAPIHash");
                        if (storedSiteConfigAPIHash != null) {
                            siteConfigHash = storedSiteConfigAPIHash;
                        }
                    }
                    if (siteConfigHash == null) {
                        return;
                    }
                    if (siteConfigHash == null) {
                        String storedSiteConfigAPIHash = getPreference("LastKnownSiteConfigAPIHash");
                        if (storedSiteConfigAPIHash != null) {
                            siteConfigHash = storedSiteConfigAPIHash;
                        }
                    }

                    jsonThemeStorage.set(siteConfigHash, themeData);
                    savePreference("SiteTheme", jsonThemeStorage.toString());
                }
                else {
                    if (AppPreferences.useCurrentApi() && (stateHash == null)) {
                        String storedStateHash = getPreference("LastKnownStateHash");
                        if (storedStateHash != null) {
                            stateHash = storedStateHash;
                        }
                    }
                    // Legacy saving needs a stateHash already held in memory.
                    if (stateHash == null) {
                        return;
                    }
                    if (AppPreferences.useCurrentApi() && (stateHash == null)) {
                        String storedStateHash = getPreference("LastKnownStateHash");
                        if (storedStateHash != null) {
                            stateHash = storedStateHash;
                        }
                    }

                    jsonThemeStorage.set(stateHash, themeData);
                    savePreference("LegacySiteTheme", jsonThemeStorage.toString());
                }
            } catch (Exception e) {
                Timber.e("Error saving theme data: " + e.toString());
            }
        }
    }

    /**
     * Replaces the cached theme and pushes it to the state flow; it neither persists the theme nor
     * notifies ThemeListeners, which getSiteTheme does separately.
     */
    public static void setSiteTheme(SiteTheme newSiteTheme) {
        if (AppPreferences.useCurrentApi()) {
            Timber.d("Set theme data in KurogoSite");
        }
        else {
            Timber.d("Set legacy theme data in KurogoSite");
        }
        siteTheme = newSiteTheme;
        KurogoSite.siteThemeLiveData.setValue(siteTheme);
    }

    @Override
    public String toString() {
        // Combines the shared base URL with Object's identity string, since instances hold no
        // state of their own.
        return (baseUrl != null ? baseUrl : "NO BASE URL").concat(" (") + super.toString() + ')';
    }

}
