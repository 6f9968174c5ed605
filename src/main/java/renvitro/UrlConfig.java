/*
 * Accessor contract for a link: its parts, query parameters, headers, labels and flags, with
 * Constants holding the fixed label sets; MutableUrlConfig adds parameter writes.
 */
package renvitro;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;

public interface UrlConfig {
    /**
     * Same object as Constants.INSTANCE, so implementers reach the sets without naming the nested
     * class.
     */
    Constants CONSTANTS = Constants.INSTANCE;
    final class Constants {
        public static final Constants INSTANCE = new Constants();
        /**
         * Seven source labels; setOf returns a read-only Set whose iteration follows the array
         * order.
         */
        public static final Set<String> SOURCE_TYPES = SetsKt.setOf(new String[]{"external", "native_app",
                "native_plugin", "share", "email", "phone", "sms"});
        public static final Set<String> TARGET_TYPES = SetsKt.setOf(new String[]{"none", "site", "current",
                "module"});
    }

    String getAction();
    boolean isAnonymous();
    boolean isAllowedHost(String host);
    String getFragment();
    String getUserId();
    String getDescription();
    String getHost2();
    /**
     * Each name maps to a list, so a repeated parameter can keep all of its values.
     */
    Map<String, List<String>> getQueryParams();
    String getPath2();
    String getScheme();
    String getTargetType();
    Uri getUrl();
    boolean isInternal();
    String getTitle();
    boolean isEnabled();
    boolean isEmbedded();
    boolean isOpenInApp();
    boolean isLocal();
    String getSource();
    String getName();
    boolean isLoggedIn();
    boolean isPrivate();
    boolean isSecure();
    boolean isShared();
    Map<String, List<String>> getHeaders();
    String getParam(String key);
    Uri getLinkUri();
    boolean isValid();
    boolean isReady();
    boolean hasParam(String key);
}
