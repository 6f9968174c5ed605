/*
 * Builds a LoginApiResponse on each call by parsing the stored configKey text and copying every
 * parsed field. Only the last constructor argument changes: it gets the parsed returnUrl or, when
 * that is null, defaultTitle.
 */
package api.sequencer;

import kotlin.jvm.functions.Function1;

public final class TitleFallbackMapper implements Function1 {
    public final String configKey;
    public final String defaultTitle;

    public TitleFallbackMapper(String configKey, String defaultTitle) {
        this.configKey = configKey;
        this.defaultTitle = defaultTitle;
    }

    @Override
    public final Object invoke(Object config) {
        String title = (String) config;

        // Parsing happens anew on each call, so every call returns a fresh object.
        LoginApiResponse siteInfo = LoginApiResponse.Companion.parse(this.configKey);

        String fallbackTitle = siteInfo.returnUrl;

        if (fallbackTitle == null) {
            fallbackTitle = this.defaultTitle;
        }

        return new LoginApiResponse(siteInfo.type, siteInfo.userId, siteInfo.userAttributes, siteInfo.commands, siteInfo.logoutToken, siteInfo.appLockTimeout, siteInfo.appLockType, siteInfo.appLockOptions, siteInfo.refreshUserApiUrl, siteInfo.body, siteInfo.code, siteInfo.loginTokenApi, fallbackTitle);
    }
}
