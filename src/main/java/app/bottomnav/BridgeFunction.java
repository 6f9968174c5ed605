/*
 * One Function1 whose behaviour depends on kind. Kind 0 returns its argument unchanged and is used
 * as the switchMap function for sites. Kind 1 takes the menu sections from a navigation menu
 * response. Kind 2 pauses a WebView's timers. Any other kind turns an AppConfig into a JSON string
 * with Jackson. Any Throwable, including checked ones from serialisation, leaves through
 * rethrowUnchecked unchanged.
 */
package app.bottomnav;

import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import api.sequencer.ApiEndpoints;
import api.sequencer.AppConfig;
import api.sequencer.AuthenticationInfo;
import api.sequencer.Capability;
import api.sequencer.ModuleInfo;
import api.sequencer.NavigationMenuResponse;
import api.sequencer.TabInfo;
import api.sequencer.TabbedMenuResponse;

public final class BridgeFunction implements Function1 {
    /**
     * Set once in the constructor; every value other than 0, 1 and 2 falls through to the
     * AppConfig branch.
     */
    public final int kind;
    public BridgeFunction(int n) {
        this.kind = n;
    }
    @Override public final Object invoke(Object p1) {
        try {
            switch (this.kind) {
                case 0: {
                    return (LiveData)p1;
                }
                case 1: {
                    NavigationMenuResponse response;
                    Object sections;
                    // A null response and a response with null sections both give an empty list,
                    // so this case never returns null.
                    if (p1 != null) {
                        response = (NavigationMenuResponse) p1;
                        sections = response.menuSections;
                    } else {
                        sections = null;
                    }

                    if (sections == null) {
                        sections = CollectionsKt.emptyList();
                    }

                    return sections;

                }
                case 2: {
                    WebView webView = (WebView)p1;
                    // WebView.pauseTimers acts for the whole process, not just this view.
                    webView.pauseTimers();
                    return Unit.INSTANCE;
                }
                default: ;
            }

            // Serializes the app configuration to JSON
            AppConfig cfg = (AppConfig)p1;
            Object arr;
            Object tbl;
            TabbedMenuResponse response;
            // A null config returns null, not an empty JSON object.
            if (cfg != null) {
                ObjectMapper mapper = new ObjectMapper();
                ObjectNode o = mapper.createObjectNode();
                o.put("version", cfg.version);
                o.put("appURL", cfg.appUrl);
                o.put("rootURL", cfg.rootUrl);
                o.put("homeURL", cfg.homeUrl);
                o.put("authority", cfg.authority);
                o.put("authfailedURL", cfg.authFailedUrl);
                AuthenticationInfo auth = cfg.authentication;
                // authentication is written only when present, while tabInfo and its tabs array
                // are always written, even when empty.
                if (auth != null) {
                    ObjectNode auth2 = o.putObject("authentication");
                    auth2.put("required", auth.required);
                    auth2.put("authenticated", auth.authenticated);
                    auth2.put("authority", auth.authority);
                    auth2.put("authURL", auth.authUrl);
                    auth2.put("authFailureURL", auth.authFailureUrl);
                }
                ObjectNode tabm = o.putObject("tabInfo");
                arr = tabm.putArray("tabs");
                tbl = cfg.tabs;
                // tabs is read only when it is a TabbedMenuResponse; any other value, or null,
                // leaves the tabs array empty.
                response = tbl instanceof TabbedMenuResponse ? (TabbedMenuResponse)tbl : null;
                if (response != null) {
                    ArrayList<TabInfo> lst = response.tabInfos;
                    if (lst != null) {
                        Iterator<TabInfo> i = lst.iterator();
                        while (i.hasNext()) {
                            TabInfo t = i.next();
                            ObjectNode xo = ((ArrayNode)arr).addObject();
                            xo.put("id", t.id);
                            xo.put("title", t.title);
                            xo.put("rootURL", t.rootUrl);
                            // The key iconType carries the tab's icon name.
                            xo.put("iconType", t.iconName);
                            xo.put("navbarImage", t.navBarImage);
                        }
                    }
                }
                // arr and tbl are reused from here: arr holds the current JSON container and tbl
                // an iterator over the matching config list.
                arr = o.putArray("modules");
                tbl = ((Iterable<ModuleInfo>) cfg.modules).iterator();
                while (((Iterator)tbl).hasNext()) {
                    ModuleInfo m = ((Iterator<ModuleInfo>)tbl).next();
                    ObjectNode xo = ((ArrayNode)arr).addObject();
                    xo.put("id", m.moduleId);
                    xo.put("parentId", m.parentId);
                }
                // Capabilities become one flat object keyed by capability key; a repeated key
                // keeps its last value, because put replaces.
                arr = o.putObject("capabilities");
                tbl = ((Iterable<Capability>) cfg.capabilities).iterator();
                while (((Iterator)tbl).hasNext()) {
                    Capability c = ((Iterator<Capability>)tbl).next();
                    ((ObjectNode)arr).put(c.key, c.value);
                }
                ApiEndpoints end = cfg.apiEndpoints;
                // apiEndpoints is written only when the config has endpoints.
                if (end != null) {
                    ObjectNode end2 = o.putObject("apiEndpoints");
                    end2.put("site_config", end.siteConfig);
                    end2.put("menus", end.menus);
                    end2.put("locate_site", end.locateSite);
                    end2.put("device_register", end.registerDevice);
                    end2.put("device_unregister", end.unregisterDevice);
                    end2.put("outbound_link", end.outboundLink);
                }
                // Serialising the tree is where Jackson can throw a checked exception, which
                // reaches the catch below.
                tbl = mapper.writeValueAsString(o);
                return tbl;
            }

            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the same Throwable is thrown as it is; the
        // RuntimeException return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
