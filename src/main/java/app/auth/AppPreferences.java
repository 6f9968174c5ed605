/*
 * The app's stored settings, all under the application's package name: global preferences
 * (<prefix>.GlobalPrefs), app preferences (<prefix>.AppPrefs), session preferences
 * (<prefix>.SessionPrefs) and one file per site (<prefix>.SitePrefs.<site id>). The static fields
 * cache values read from them; an app switch clears the caches.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.dependencies.DependenciesProvider;
import app.dependencies.EntryPointDependenciesImpl;

import welbemex.kurogo.application.KurogoApplication;

public final class AppPreferences {
    public static SharedPreferences sessionPreferences;
    public static String cachedSessionId;
    public static String siteIdsList;
    public static String cachedResponse;
    public static String baseUrl;
    public static String lastAppUrl;

    private AppPreferences() {
    }

    public static String getPrefix() {
        return KurogoApplication.instance.getPackageName();
    }

    public static String getPackageName() {
        return KurogoApplication.instance.getPackageName();
    }

    public static String getAppId() {
        return KurogoApplication.instance.getPackageName();
    }

    public static String applicationId() {
        return getAppId();
    }

    public static SharedPreferences getGlobalPreferences() {
        return KurogoApplication.instance.getSharedPreferences(getPrefix() + ".GlobalPrefs", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences() {
        return getGlobalPreferences();
    }

    public static SharedPreferences getPreferences() {
        return getGlobalPreferences();
    }

    public static SharedPreferences getAppPreferences() {
        return KurogoApplication.instance.getSharedPreferences(getPrefix() + ".AppPrefs", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSessionPreferences() {
        if (sessionPreferences == null) {
            sessionPreferences = KurogoApplication.instance.getSharedPreferences(getPrefix() + ".SessionPrefs", Context.MODE_PRIVATE);
        }
        return sessionPreferences;
    }

    public static SharedPreferences getSitePreferences(String siteId) {
        return KurogoApplication.instance.getSharedPreferences(getPrefix() + ".SitePrefs." + siteId, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(String siteId) {
        return getSitePreferences(siteId);
    }

    public static String getString(String key, String defaultValue) {
        return getGlobalPreferences().getString(key, defaultValue);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static void putString(String key, String value) {
        getGlobalPreferences().edit().putString(key, value).apply();
    }

    public static String getRootServer() {
        return getAppPreferences().getString("RootServer", null);
    }

    public static void setRootServer(String rootServer) {
        getAppPreferences().edit().putString("RootServer", rootServer).apply();
    }

    /** The site's app URL: the one the last hello answer gave, else the configured site. */
    public static String getSettings() {
        if (lastAppUrl == null) {
            lastAppUrl = getString("LastAppUrl", null);
        }
        return lastAppUrl != null ? lastAppUrl : KurogoApplication.getKurogoUrl();
    }

    public static String getBaseUrl() {
        if (baseUrl == null) {
            baseUrl = getString("BaseUrl", null);
        }
        return baseUrl;
    }

    public static void saveBaseUrl(String url) {
        putString("BaseUrl", url);
    }

    public static SharedPreferences permissionPreferences() {
        return KurogoApplication.instance.getSharedPreferences(getPrefix() + ".PermissionPrefs", Context.MODE_PRIVATE);
    }

    /** The application's manifest meta-data, or null when it cannot be read. */
    public static Bundle config() {
        try {
            return KurogoApplication.instance.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getUserAgent() {
        return KurogoApplication.userAgent;
    }

    public static String userAgent() {
        return getUserAgent();
    }

    /** Whether the site is spoken to through the current API (hello and its endpoints) rather than the legacy one. */
    public static boolean useCurrentApi() {
        return getGlobalPreferences().getBoolean("UseCurrentApi", true);
    }

    /** Whether the graph holds a signed-in user. */
    public static boolean isLoggedIn() {
        EntryPointDependenciesImpl dependencies = DependenciesProvider.instance;
        return dependencies != null && Boolean.TRUE.equals(dependencies.getSignedInState().getValue());
    }

    /** Forgets the login URL that a login-params handler last found, before a login return is handled. */
    public static void resetLoginState() {
        EntryPointDependenciesImpl dependencies = DependenciesProvider.instance;
        if (dependencies != null) {
            dependencies.localSettingsStore.setValue(null);
        }
    }

    /** Records whether a user is signed in, as the last login or logout response said. */
    public static void setLoggedIn(boolean loggedIn) {
        EntryPointDependenciesImpl dependencies = DependenciesProvider.instance;
        if (dependencies != null) {
            dependencies.getSignedInState().setValue(loggedIn);
        }
    }
}
