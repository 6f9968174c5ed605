/*
 * Builds the login return URL once, at class load, from the app id with its underscores removed,
 * so an id of 'my_app' gives the scheme 'myapp'.
 */
package app.auth;

import text.StringUtils;

public final class LoginPath {
    public static final String loginReturnUrl;

    static {
        // The app id without underscores serves as the URL scheme for the login return.
        final String appId = AppPreferences.getAppId();
        loginReturnUrl = StringUtils.append(
                new StringBuilder(), appId != null ? appId.replace("_", "") : null, "://kgologin_return");
    }
}
