/*
 * Prepares login URL parameters and stores referrer state in preferences before a login page
 * opens. prepareLoginReferrer first mirrors the from-URL parameter into preferences. It then takes
 * the referrer from the caller, or derives it from the config's navigation-parent or referer
 * parameters, and saves it. Next it writes the referrer into the config when the config lacks one,
 * and adds a native return URL when none is set. It returns the config's name.
 * isNativeBrowserLogin and decodeUrl are helpers it calls along the way.
 */
package app.navigation;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.auth.AppPreferences;
import app.auth.LoginPath;
import app.site.KurogoSite;
import renvitro.RenviTro;
import renvitro.RenviTroCreator;
import renvitro.MutableUrlConfig;

import timber.log.Timber;

public final class LoginHelper {
    /**
     * Decodes with UTF-8 and returns null, after logging, only if that charset is reported as
     * unsupported.
     */
    public static String decodeUrl(String str) {
        try {
            return URLDecoder.decode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            String message = "error decoding " + str;
            Timber.e(message, new Object[0]);
            return null;
        }
    }

    public static boolean isNativeBrowserLogin(MutableUrlConfig mutableUrlConfig) {
        // True only when the config is non-null, isAllowedHost accepts the context key, and that
        // parameter equals "internal" ignoring case.
        if (mutableUrlConfig == null || !mutableUrlConfig.isAllowedHost("_kgologin_native_browser_context") || !mutableUrlConfig.getParam("_kgologin_native_browser_context").equalsIgnoreCase("internal")) {
            return false;
        }
        return true;
    }

    public static String prepareLoginReferrer(MutableUrlConfig mutableUrlConfig, String str) {
        String name;
        String str2;
        String title;

        // This editor is used later only to remove a stale referer entry. edit2 and edit3 each
        // apply their own change at once.
        SharedPreferences.Editor edit = AppPreferences.getPreferences().edit();

        String param = mutableUrlConfig.getParam("_kgologin_from_url");
        SharedPreferences.Editor edit2 = AppPreferences.getPreferences().edit();
        // An empty or missing from-URL parameter removes the stored one, so a value from an
        // earlier login does not linger.
        if (!TextUtils.isEmpty(param)) {
            edit2.putString("_kgologin_from_url", param).apply();
        } else {
            edit2.remove("_kgologin_from_url").apply();
        }

        // A non-null str is used as the referrer as it is. Only a null str makes the code derive
        // the referrer from the config.
        name = str;
        String name2;
        if (str == null) {
            SharedPreferences.Editor edit3 = AppPreferences.getPreferences().edit();

            RenviTro referParent = null;
            name = null;

            if (mutableUrlConfig.isAllowedHost("_renvitro_navigationparent")) {
                if (!TextUtils.isEmpty(mutableUrlConfig.getTitle())) {
                    title = mutableUrlConfig.getTitle();
                    // The titles "current", "none" and "module" leave referParent null. "site"
                    // uses the site home URL. Any other title is URL-decoded and used as the
                    // parent URL, so "%2Fhome" becomes "/home".
                    if (!("current".equals(title) || "none".equals(title) || "module".equals(title))) {
                        if ("site".equals(title)) {
                            referParent = RenviTroCreator.create(KurogoSite.homeUrl);
                        } else {
                            
                            try {
                                referParent = RenviTroCreator.create(URLDecoder.decode(mutableUrlConfig.getTitle(), "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                String message = "error with Nav parent decoding for Auth API " + e.getMessage();
                                Timber.e(message, new Object[0]);
                            }
                        }
                    }
                } else {
                    // With no title, the decoded referer parameter becomes the parent. If that key
                    // is absent, no parent is created and the name stays empty.
                    if (mutableUrlConfig.isAllowedHost("_kgologin_referer_url")) {
                        if (mutableUrlConfig.isAllowedHost("_kgologin_referer_url")) {
                            String param2 = mutableUrlConfig.getParam("_kgologin_referer_url");
                            name = decodeUrl(param2);
                        }
                        referParent = RenviTroCreator.create(name);
                    }
                }
                // name2 ends up as the parent's name or an empty string. Only a non-empty name is
                // saved to preferences, but the empty string still becomes the referrer.
                if (referParent != null) {
                    name2 = referParent.getName();
                } else {
                    name2 = "";
                }
            } else {
                name2 = "";
            }
            if (!TextUtils.isEmpty(name2)) {
                edit3.putString("_kgologin_referer_url", name2).apply();
            }
            Timber.d(B0.f_2.b("refer is: ", name2), new Object[0]);
            name = name2;
        }
        // If the config lacks a referer parameter, the referrer is written into it even when it is
        // empty or null. If the config has one and the referrer is empty, the stored preference is
        // removed instead.
        if (!mutableUrlConfig.isAllowedHost("_kgologin_referer_url")) {
            mutableUrlConfig.putParam("_kgologin_referer_url", name);
            String message = "refer url " + name;
            Timber.d(message, new Object[0]);
        } else if (name == null || name.isEmpty()) {
            edit.remove("_kgologin_referer_url").apply();
            Timber.w("refer url empty", new Object[0]);
        }
        // A return URL already in the config is kept. Otherwise, native-browser logins get
        // LoginPath.loginReturnUrl, and all other logins get an intent URI that reopens this app
        // through its scheme and package.
        if (!mutableUrlConfig.isAllowedHost("_kgologin_native_return_url")) {
            if (isNativeBrowserLogin(mutableUrlConfig)) {
                mutableUrlConfig.putParam("_kgologin_native_return_url", LoginPath.loginReturnUrl);
            } else {
                StringBuilder f3 = new StringBuilder("intent://auth/#Intent;scheme=");
                f3.append("kurogo");
                f3.append(";package=");
                str2 = AppPreferences.getPackageName();
                if (str2 != null) {
                    str2 = str2.replace("_", "");
                }
                f3.append(str2);
                f3.append(";");
                mutableUrlConfig.putParam("_kgologin_native_return_url", f3.toString());
                
            }
        }
        // Returns the config's name after its parameters have been set.
        return mutableUrlConfig.getName();
    }

}
