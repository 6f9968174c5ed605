/*
 * Keeps static tables of plugins keyed by name and matches URLs to them. extractPluginRef pulls a
 * plugin name out of a URL config. resolvePlugin looks that name up in pluginMap, checks the URL's
 * version against the plugin's, and attaches the URL's query parameters as extras. findPlugin
 * makes the same name and version check for a name and version passed in directly.
 */
package app.auth;

import refs.PluginRef;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.UrlCodec;
import app.plugin.PluginComponent;
import app.plugin.PluginRequest;
import app.plugin.ServicePlugin;

import logging.Logger;

import renvitro.RenviTro;
import renvitro.MutableUrlConfig;
import renvitro.UrlConfig;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;

public final class PluginRegistry {
    public static final HashMap<String, PluginRequest> pluginMap = new HashMap<>();
    public static final HashMap<String, ServicePlugin> pluginDescriptors = new HashMap<>();
    public static final HashSet<ServicePlugin> activePlugins = new HashSet<>();

    /**
     * Returns null when the name is unknown or compareVersions ranks the requested version below
     * the plugin's; equal versions pass.
     */
    public static PluginComponent findPlugin(final String str, final String str2) {
        final PluginComponent pluginComponent = pluginMap.get(str);
        Logger.INSTANCE.debug("get plugin with version", new Object[0]);
        if (pluginComponent == null || UrlCodec.compareVersions(str2, pluginComponent.title) < 0) {
            return null;
        }
        return pluginComponent;
    }

    public static PluginRequest resolvePlugin(final MutableUrlConfig mutableUrlConfig) {
        String version;
        final PluginRef pluginRef = extractPluginRef(mutableUrlConfig);
        if (pluginRef != null) {
            final RenviTro renviTro = (RenviTro) pluginRef.target;
            Logger.INSTANCE.debug("get plugin with pluginurl", new Object[0]);
            final PluginRequest pluginRequest = pluginMap.get(pluginRef.getName());
            if (pluginRequest != null) {
                Intrinsics.checkNotNull(renviTro);
                UrlConfig urlConfig = renviTro;
                // The version parameter is read only when the inner URL config allows it;
                // otherwise the URL counts as version "1".
                if (urlConfig != null ? urlConfig.isAllowedHost("_renvitro_version") : false) {
                    version = renviTro.getParam("_renvitro_version");
                } else {
                    version = "1";
                }
                // A URL below the plugin's version falls through to the 'No matching plugin' log
                // and returns null, just as an unknown name does.
                if (UrlCodec.compareVersions(version, pluginRequest.title) >= 0) {
                    final Bundle bundle = new Bundle();
                    // Query parameters are handed to the plugin only when the URL has a fragment.
                    if (!TextUtils.isEmpty(renviTro.getFragment())) {
                        if (!(renviTro != null ? renviTro.getQueryParams() : MapsKt.emptyMap()).isEmpty()) {
                            for (final Object key : (renviTro != null ? renviTro.getQueryParams() : MapsKt.emptyMap()).keySet()) {
                                final String str = (String) key;
                                Intrinsics.checkNotNullParameter(str, "key");
                                bundle.putString(str, renviTro.getParam(str));
                                Logger.INSTANCE.verbose("plugin param going into Bundle: ".concat(str), new Object[0]);
                            }
                            // extras is written on the request object stored in pluginMap, so each
                            // call replaces whatever the previous call for this plugin left there.
                            pluginRequest.extras = bundle;
                            return pluginRequest;
                        }
                    }
                    // Cleared so that extras from an earlier resolution are not handed back. This
                    // path covers URLs with no fragment or no query parameters.
                    pluginRequest.extras = null;
                    return pluginRequest;
                }
            }
            Logger.INSTANCE.debug("No matching plugin with name: " + pluginRef.getName());
        }
        return null;
    }

    /**
     * web and external URLs give their URL-decoded raw host, and only when the config is internal.
     * native_plugin URLs give their source unchanged, and any other scheme gives null. For
     * example, an internal web URL with raw host 'my%20plugin' yields the name 'my plugin'.
     */
    public static PluginRef extractPluginRef(MutableUrlConfig mutableUrlConfig) {
        if (!"web".equals(mutableUrlConfig.getScheme()) && !"external".equals(mutableUrlConfig.getScheme())) {
            if ("native_plugin".equals(mutableUrlConfig.getScheme())) {
                return new PluginRef(mutableUrlConfig.getSource(), mutableUrlConfig);
            }
            return null;
        }
        String host = null;
        if (mutableUrlConfig.isInternal()) {
            host = mutableUrlConfig.getHost2();
        }
        if (host != null) {
            return new PluginRef(Uri.decode(host), mutableUrlConfig);
        }
        return null;
    }
}
