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

        SiteInfo siteInfo = SiteInfo.Companion.load(this.configKey);

        String fallbackTitle = siteInfo.title;

        if (fallbackTitle == null) {
            fallbackTitle = this.defaultTitle;
        }

        return new SiteInfo(siteInfo.status, siteInfo.cached, siteInfo.url, siteInfo.deployHash, siteInfo.params, fallbackTitle, siteInfo.iconUrl, siteInfo.menuItems, siteInfo.etag, siteInfo.timestamp, siteInfo.isSecure, siteInfo.isActive, siteInfo.message);
    }
}
