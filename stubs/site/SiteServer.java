/*
 * Stand-in for the site server the app talks to (its base URL is the manifest meta-data KurogoURL). A small server
 * on the JDK's HTTP server, on this machine only, answering from the data files under stubs/site-data. Started by
 * the start command (README) and by the tests that need it; port from -Dsite.port (default 8765).
 *
 * Answers (all computed from stubs/site-data/site.json, the pages under stubs/site-data/pages and the state kept
 * here; every URL in an answer is built from this server's own address):
 *   kurogo/hello.json, kurogo/sites.json, kurogo/menus.json, kurogo/siteconfig.json, kurogo/locatesite.json,
 *   kurogo/device_register.json, kurogo/device_unregister.json   (API envelopes {command, response, hashes})
 *   login (GET form; POST user/password: session cookie and a redirect with the _kgologin_* markers; POST with the
 *   markers from the app, or with a kept login token of the login-token API: the login result as JSON), logout,
 *   api/applications/<appId>/<moduleId>/devices/android/<deviceId>/{available_subscriptions,subscriptions,messages}
 *   and the HTML pages, with the X-Kurogo-Page-* headers, an ETag and 304 on If-None-Match.
 */
package site;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SiteServer {
    static final String SESSION_COOKIE = "kgo_session";

    private final HttpServer server;
    private final File data;
    private final ObjectMapper json = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    /** Session id to user name. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** One-time login tokens handed out in the login redirect, to session id. */
    private final Map<String, String> loginTokens = new ConcurrentHashMap<>();
    /** Login tokens of the login-token API (kept by the app for its cached-token login), to user name. */
    private final Map<String, String> savedLoginTokens = new ConcurrentHashMap<>();
    /** Logout tokens to session id. */
    private final Map<String, String> logoutTokens = new ConcurrentHashMap<>();
    /** Registered devices: device id to {passKey, deviceToken, token, tokenExpires}. */
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    /** Message ids a device has read (GET of one message). */
    private final Map<String, List<String>> readMessages = new ConcurrentHashMap<>();

    private static final class Device {
        String passKey;
        String deviceToken;
        String token;
        long tokenExpires;
    }

    private SiteServer(HttpServer server, File data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the server on the loopback address; port 0 picks a free one. */
    public static SiteServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SiteServer site = new SiteServer(http, dataDir());
        http.createContext("/", site::handle);
        http.start();
        return site;
    }

    public static int defaultPort() {
        return Integer.getInteger("site.port", 8765);
    }

    /** The base URL the app is pointed at. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static File dataDir() {
        String dir = System.getProperty("site.data");
        if (dir != null) return new File(dir);
        File f = new File("stubs/site-data");
        return f.isDirectory() ? f : new File("../stubs/site-data");
    }

    private JsonNode site() throws IOException {
        return json.readTree(new File(data, "site.json"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseQuery(body));
            }
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/kurogo/")) {
                api(exchange, path.substring("/kurogo/".length()), params);
            } else if (path.equals("/login")) {
                login(exchange, params);
            } else if (path.equals("/logout")) {
                logout(exchange, params);
            } else if (path.startsWith("/basic/") && !basicUser(exchange)) {
                // HTTP Basic area: a user and password of site.json in the Authorization header
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"" + site().path("authority").asText() + "\"");
                send(exchange, 401, "text/html; charset=utf-8", "<html><body>Authorization required</body></html>");
            } else if (path.startsWith("/api/applications/")) {
                messaging(exchange, path.substring("/api/applications/".length()).split("/"), params);
            } else {
                page(exchange, path, params);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    // ---- API envelopes ----

    private void api(HttpExchange exchange, String name, Map<String, String> params) throws IOException {
        JsonNode site = site();
        String user = user(exchange);
        ObjectNode response;
        String command;
        switch (name) {
            case "hello.json":
                command = "hello";
                response = hello(site, user, params.get("site"));
                break;
            case "sites.json":
                command = "sites";
                response = sites(site);
                break;
            case "menus.json":
                command = "menus";
                response = menus(site, user, params.get("menu"));
                break;
            case "siteconfig.json":
                command = "siteconfig";
                response = siteConfig(site);
                break;
            case "locatesite.json":
                command = "locatesite";
                response = locateSite(site, params);
                break;
            case "device_register.json":
                command = "register";
                response = register(site, params);
                break;
            case "device_unregister.json":
                command = "unregister";
                response = unregister(params);
                if (response == null) {
                    sendJson(exchange, 403, envelope(site, user, command, null, 403, "Not registered",
                            "No device with this id and pass key"));
                    return;
                }
                break;
            default:
                sendJson(exchange, 404, envelope(site, user, name, null, 404, "Not found", "No API " + name));
                return;
        }
        sendJson(exchange, 200, envelope(site, user, command, response, 0, "", ""));
    }

    private ObjectNode envelope(JsonNode site, String user, String command, JsonNode response, int code,
                                String title, String message) {
        ObjectNode root = json.createObjectNode();
        root.put("command", command);
        root.set("response", response);
        if (code != 0) {
            // only a failed call carries an error object (the legacy menu fetch takes any as an error)
            ObjectNode error = root.putObject("error");
            error.put("code", code);
            error.put("title", title);
            error.put("message", message);
            error.putNull("data");
        }
        putHashes(root, site, user);
        return root;
    }

    /** The state hashes the app compares to decide what to reload; each one is a digest of what it stands for. */
    private void putHashes(ObjectNode node, JsonNode site, String user) {
        node.put("stateHash", hash(String.valueOf(user)));
        node.put("deployHash", hash(site.toString()));
        node.put("navigationMenuAPIHash", hash(menus(site, user, "navigation").toString()));
        node.put("userMenuAPIHash", hash(menus(site, user, "user").toString()));
        node.put("siteConfigAPIHash", hash(siteConfig(site).toString()));
        node.put("unreadMessageCount", String.valueOf(unreadCount(site, null)));
    }

    /** The app config; a chosen site (one of this server's sites, param "site") becomes the root and home. */
    private ObjectNode hello(JsonNode site, String user, String chosen) {
        String base = baseUrl();
        String root = base;
        String home = base + site.path("homePath").asText();
        Iterator<JsonNode> sites = site.path("sites").elements();
        while (chosen != null && sites.hasNext()) {
            if (chosen.equals(base + sites.next().path("path").asText())) {
                root = chosen;
                home = chosen;
            }
        }
        ObjectNode r = json.createObjectNode();
        r.put("version", site.path("version").asText());
        r.put("appURL", base);
        r.put("rootURL", root);
        r.put("homeURL", home);
        r.put("siteURL", root);
        r.put("kurogoURL", base);
        r.put("lastAppURL", base);
        r.put("appId", site.path("appId").asText());
        r.put("apiKey", hash(site.path("appId").asText()).substring(0, 16));
        r.put("authority", site.path("authority").asText());
        r.put("authfailedURL", base + "login?failed=1");
        ObjectNode auth = r.putObject("authentication");
        auth.put("required", false);
        auth.put("authenticated", user != null);
        auth.put("authority", site.path("authority").asText());
        auth.put("authURL", base + "login");
        auth.put("authFailureURL", base + "login?failed=1");
        ArrayNode tabs = r.putObject("tabInfo").putArray("tabs");
        for (JsonNode tab : site.path("tabs")) {
            ObjectNode t = tabs.addObject();
            t.put("id", tab.path("id").asText());
            t.put("title", tab.path("title").asText());
            t.put("rootURL", base + tab.path("path").asText());
            t.put("iconType", tab.path("iconType").asText());
            t.put("navbarImage", base + site.path("navbarImage").asText());
        }
        r.set("modules", site.path("modules"));
        r.set("capabilities", site.path("capabilities"));
        ObjectNode endpoints = r.putObject("apiEndpoints");
        endpoints.put("site_config", base + "kurogo/siteconfig.json");
        endpoints.put("menus", base + "kurogo/menus.json");
        endpoints.put("locate_site", base + "kurogo/locatesite.json");
        endpoints.put("device_register", base + "kurogo/device_register.json");
        endpoints.put("device_unregister", base + "kurogo/device_unregister.json");
        endpoints.put("outbound_link", base + "kurogo/outbound_link.json");
        return r;
    }

    private ObjectNode sites(JsonNode site) {
        ObjectNode r = json.createObjectNode();
        r.set("sitegroups", site.path("sitegroups"));
        ObjectNode sites = r.putObject("sites");
        Iterator<Map.Entry<String, JsonNode>> it = site.path("sites").fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            ObjectNode s = sites.putObject(e.getKey());
            s.put("title", e.getValue().path("title").asText());
            s.put("sitegroup", e.getValue().path("sitegroup").asText());
            s.put("rootURL", baseUrl() + e.getValue().path("path").asText());
            s.put("homeURL", baseUrl() + e.getValue().path("path").asText());
        }
        return r;
    }

    /** Both menus, or the one named; links are made absolute, the user menu carries the signed-in user's name. */
    private ObjectNode menus(JsonNode site, String user, String only) {
        ObjectNode r = json.createObjectNode();
        for (String name : new String[]{"user", "navigation"}) {
            if (only != null && !only.equals(name)) continue;
            ObjectNode menu = site.path("menus").path(name).deepCopy();
            if (name.equals("user") && user != null) {
                menu.put("title", site.path("users").path(user).path("name").asText(user));
            }
            resolveImage(menu);
            for (JsonNode section : menu.path("sections")) {
                for (JsonNode link : section.path("links")) {
                    resolveLink((ObjectNode) link);
                }
            }
            JsonNode form = menu.get("siteSearchForm");
            if (form instanceof ObjectNode) {
                ((ObjectNode) form).put("actionURL", baseUrl() + ((ObjectNode) form).remove("path").asText());
            }
            JsonNode footer = menu.get("footer");
            if (footer instanceof ObjectNode) {
                ((ObjectNode) footer).put("siteTextURL", baseUrl() + ((ObjectNode) footer).remove("sitePath").asText());
            }
            r.set(name, menu);
        }
        return r;
    }

    private void resolveLink(ObjectNode link) {
        JsonNode path = link.remove("path");
        link.put("url", baseUrl() + (path == null ? "" : path.asText()));
        resolveImage(link);
    }

    private void resolveImage(ObjectNode node) {
        JsonNode image = node.get("image");
        if (image != null && image.isTextual()) node.put("image", baseUrl() + image.asText());
    }

    private ObjectNode siteConfig(JsonNode site) {
        ObjectNode r = json.createObjectNode();
        r.set("theme", site.path("theme"));
        r.put("navbarImage", baseUrl() + site.path("navbarImage").asText());
        ObjectNode groups = r.putObject("navigationGroupLinks");
        Iterator<Map.Entry<String, JsonNode>> it = site.path("navigationGroupLinks").fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            ObjectNode link = e.getValue().deepCopy();
            resolveLink(link);
            groups.set(e.getKey(), link);
        }
        r.put("siteHomeHasNavigationBar", site.path("siteHomeHasNavigationBar").asBoolean());
        r.put("showTestTargetIndicator", site.path("showTestTargetIndicator").asBoolean());
        return r;
    }

    /** The site group nearest to lat/lon (great-circle distance); its sites are offered in the prompt. */
    private ObjectNode locateSite(JsonNode site, Map<String, String> params) {
        ObjectNode r = json.createObjectNode();
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(params.get("lat"));
            lon = Double.parseDouble(params.get("lon"));
        } catch (RuntimeException e) {
            r.put("summary", "No location given");
            r.putObject("prompt");
            return r;
        }
        String nearest = null;
        double best = Double.MAX_VALUE;
        Iterator<Map.Entry<String, JsonNode>> it = site.path("sitegroups").fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            JsonNode loc = e.getValue().path("location");
            double d = distanceKm(lat, lon, loc.path("lat").asDouble(), loc.path("lon").asDouble());
            if (d < best) {
                best = d;
                nearest = e.getKey();
            }
        }
        if (nearest == null) {
            r.put("summary", "No site groups");
            r.putObject("prompt");
            return r;
        }
        String groupTitle = site.path("sitegroups").path(nearest).path("title").asText();
        r.put("summary", String.format(java.util.Locale.ROOT, "Nearest: %s (%.0f km)", groupTitle, best));
        ObjectNode prompt = r.putObject("prompt");
        prompt.put("sitegroup", nearest);
        prompt.put("title", groupTitle);
        Iterator<Map.Entry<String, JsonNode>> sites = site.path("sites").fields();
        while (sites.hasNext()) {
            Map.Entry<String, JsonNode> e = sites.next();
            if (nearest.equals(e.getValue().path("sitegroup").asText())) {
                prompt.put("message", "Switch to " + e.getValue().path("title").asText() + "?");
                prompt.put("url", baseUrl() + e.getValue().path("path").asText());
                // The switch dialog's buttons: open the nearest site's start page, or stay (locate again for this site).
                prompt.put("confirmButtonTitle", "Open " + e.getValue().path("title").asText());
                prompt.put("confirmButtonWebURL", baseUrl() + e.getValue().path("path").asText());
                prompt.put("cancelButtonTitle", "Stay");
                prompt.put("cancelButtonURL", baseUrl() + "kurogo/locatesite.json");
                break;
            }
        }
        return r;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Registers a device, or renews the token of a known device whose pass key matches. */
    private ObjectNode register(JsonNode site, Map<String, String> params) {
        String deviceId = params.get("device_id");
        Device device = deviceId == null ? null : devices.get(deviceId);
        if (device == null || !device.passKey.equals(params.get("pass_key"))) {
            deviceId = newToken();
            device = new Device();
            device.passKey = newToken();
            devices.put(deviceId, device);
        }
        device.deviceToken = params.get("device_token");
        device.token = newToken();
        device.tokenExpires = Instant.now().getEpochSecond() + 3600;
        ObjectNode r = json.createObjectNode();
        r.put("device_id", deviceId);
        r.put("pass_key", device.passKey);
        r.put("messaging_url", baseUrl());
        r.put("app_id", params.containsKey("app_id") ? params.get("app_id") : site.path("appId").asText());
        r.put("target_type", "android");
        r.put("token", device.token);
        r.put("token_expires", device.tokenExpires);
        return r;
    }

    private ObjectNode unregister(Map<String, String> params) {
        String deviceId = params.get("device_id");
        Device device = deviceId == null ? null : devices.get(deviceId);
        if (device == null || !device.passKey.equals(params.get("pass_key"))) return null;
        devices.remove(deviceId);
        readMessages.remove(deviceId);
        ObjectNode r = json.createObjectNode();
        r.put("device_id", deviceId);
        r.put("unregistered", true);
        return r;
    }

    // ---- login and logout ----

    private void login(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonNode site = site();
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && params.containsKey("_kgologin_action")) {
            nativeLogin(exchange, site, params);
            return;
        }
        if (!method.equals("POST")) {
            loginForm(exchange, params, params.containsKey("failed") ? "Sign-in failed." : "");
            return;
        }
        String name = params.get("username");
        JsonNode user = name == null ? null : site.path("users").get(name);
        if (user == null || !user.path("password").asText().equals(params.get("password"))) {
            loginForm(exchange, params, "Wrong user name or password.");
            return;
        }
        String session = newToken();
        sessions.put(session, name);
        String token = newToken();
        loginTokens.put(token, session);
        String from = params.get("_kgologin_from_url");
        Map<String, String> markers = new LinkedHashMap<>();
        markers.put("_kgologin_action", "login");
        markers.put("_kgologin_status", "1");
        markers.put("_kgologin_authority", site.path("authority").asText());
        markers.put("_kgologin_token", token);
        markers.put("_kgologin_success_url", from != null ? from : baseUrl());
        markers.put("_kgologin_failure_url", baseUrl() + "login?failed=1");
        // Where the app posts these markers back for the login result (its login-params handlers read it).
        markers.put("_kgologin_return_api", baseUrl() + "login?" + query(markers));
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly");
        exchange.getResponseHeaders().set("Location", baseUrl() + "login?" + query(markers));
        send(exchange, 302, "text/html; charset=utf-8", "<html><body>Signed in</body></html>");
    }

    private void loginForm(HttpExchange exchange, Map<String, String> params, String message) throws IOException {
        StringBuilder hidden = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().startsWith("_kgologin_")) continue;
            hidden.append("<input type=\"hidden\" name=\"").append(html(e.getKey())).append("\" value=\"")
                    .append(html(e.getValue())).append("\">");
        }
        String body = readPage("login.html").replace("{{message}}", html(message)).replace("{{hidden}}", hidden);
        int code = message.isEmpty() ? 200 : 401;
        pageHeaders(exchange, "/login", body, site(), null);
        send(exchange, code, "text/html; charset=utf-8", body);
    }

    /** The app posts the markers of the login redirect back; the answer is the login result it applies. */
    private void nativeLogin(HttpExchange exchange, JsonNode site, Map<String, String> params) throws IOException {
        String session = loginTokens.remove(String.valueOf(params.get("_kgologin_token")));
        String name = session == null ? null : sessions.get(session);
        if (name == null && (name = savedLoginTokens.get(String.valueOf(params.get("_kgologin_token")))) != null) {
            // A login through the login-token API: a new session for the token's user.
            session = newToken();
            sessions.put(session, name);
        }
        ObjectNode r = json.createObjectNode();
        if (name == null) {
            r.put("type", "logout");
            r.put("code", 401);
            r.putNull("userId");
            r.putArray("commands").add("clearSessionData");
            r.put("returnUrl", baseUrl() + "login?failed=1");
            sendJson(exchange, 401, r);
            return;
        }
        JsonNode user = site.path("users").path(name);
        String logoutToken = newToken();
        logoutTokens.put(logoutToken, session);
        r.put("type", "login");
        r.put("userId", name);
        ObjectNode attributes = r.putObject("userAttributes");
        attributes.put("name", user.path("name").asText(name));
        Iterator<Map.Entry<String, JsonNode>> it = user.path("attributes").fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            attributes.put(e.getKey(), e.getValue().asText());
        }
        r.putArray("commands");
        r.put("logoutToken", baseUrl() + "logout?token=" + logoutToken);
        if (user.path("appLockTimeout").asLong() > 0) {
            r.put("appLockTimeout", user.path("appLockTimeout").asLong());
            r.put("appLockType", user.path("appLockType").asText());
            r.set("appLockOptions", user.path("appLockOptions"));
        }
        r.put("refreshUserApiUrl", baseUrl() + "kurogo/hello.json");
        r.putNull("body");
        // The login-token API: the app may keep it (encrypted, under the code) and post it back to sign in again.
        String authority = params.containsKey("_kgologin_authority") ? params.get("_kgologin_authority") : site.path("authority").asText();
        String loginToken = newToken();
        savedLoginTokens.put(loginToken, name);
        Map<String, String> tokenApi = new LinkedHashMap<>();
        tokenApi.put("_kgologin_action", "login");
        tokenApi.put("_kgologin_authority", authority);
        tokenApi.put("_kgologin_token", loginToken);
        r.put("code", authority);
        r.put("loginTokenApi", baseUrl() + "login?" + query(tokenApi));
        r.put("returnUrl", params.containsKey("_kgologin_success_url") ? params.get("_kgologin_success_url") : baseUrl());
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly");
        sendJson(exchange, 200, r);
    }

    private void logout(HttpExchange exchange, Map<String, String> params) throws IOException {
        String session = params.get("token") != null ? logoutTokens.remove(params.get("token")) : sessionId(exchange);
        String name = session == null ? null : sessions.get(session);
        if (session != null) {
            sessions.remove(session);
            logoutTokens.values().removeIf(session::equals);
        }
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=; Path=/; Max-Age=0");
        if (params.get("token") != null) {
            // The app's logout API (the logout token of a native login): the answer is the logout result it applies.
            ObjectNode r = json.createObjectNode();
            r.put("type", "logout");
            r.put("code", name != null ? 200 : 401);
            r.put("userId", name);
            r.putArray("commands").add("clearSessionData");
            r.putNull("body");
            r.put("returnUrl", baseUrl());
            sendJson(exchange, name != null ? 200 : 401, r);
            return;
        }
        String body = readPage("logout.html");
        pageHeaders(exchange, "/logout", body, site(), null);
        send(exchange, 200, "text/html; charset=utf-8", body);
    }

    // ---- messages and subscriptions ----

    /** parts: appId, moduleId, "devices", "android", deviceId, resource[, id]. */
    private void messaging(HttpExchange exchange, String[] parts, Map<String, String> params) throws IOException {
        JsonNode site = site();
        if (parts.length < 6 || !parts[2].equals("devices") || !parts[3].equals("android")) {
            sendJson(exchange, 404, error(404, "Not found"));
            return;
        }
        Device device = devices.get(parts[4]);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : params.get("token");
        if (device == null || token == null || !token.equals(device.token)
                || device.tokenExpires < Instant.now().getEpochSecond()) {
            sendJson(exchange, 401, error(401, "Invalid or expired token"));
            return;
        }
        JsonNode messaging = site.path("messaging");
        switch (parts[5]) {
            case "available_subscriptions":
                sendJson(exchange, 200, channels(exchange, messaging, false, params));
                return;
            case "subscriptions":
                sendJson(exchange, 200, channels(exchange, messaging, true, params));
                return;
            case "messages":
                if (parts.length > 6) {
                    readMessages.computeIfAbsent(parts[4], k -> new ArrayList<>()).add(parts[6]);
                }
                sendJson(exchange, 200, messages(site, parts[4]));
                return;
            default:
                sendJson(exchange, 404, error(404, "Not found"));
        }
    }

    private ObjectNode channels(HttpExchange exchange, JsonNode messaging, boolean subscribedOnly,
                                Map<String, String> params) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode channel : messaging.path("channels")) {
            boolean subscribed = channel.path("type").asText().equals("public_channel")
                    || channel.path("subscribed").asBoolean();
            if (!subscribedOnly || subscribed) list.add(channel);
        }
        int size = 20;
        int pages = Math.max(1, (list.size() + size - 1) / size);
        int page;
        try {
            page = Math.min(pages, Math.max(1, Integer.parseInt(params.getOrDefault("page", "1"))));
        } catch (NumberFormatException e) {
            page = 1;
        }
        String self = baseUrl() + exchange.getRequestURI().getPath().substring(1);
        ObjectNode r = json.createObjectNode();
        r.putObject("meta").put("total_count", list.size());
        ObjectNode links = r.putObject("links");
        links.put("self", self + "?page=" + page);
        links.put("first", self + "?page=1");
        if (page < pages) links.put("next", self + "?page=" + (page + 1));
        else links.putNull("next");
        links.put("last", self + "?page=" + pages);
        ArrayNode out = r.putArray("data");
        for (JsonNode channel : list.subList((page - 1) * size, Math.min(list.size(), page * size))) {
            ObjectNode c = out.addObject();
            c.put("id", channel.path("id").asText());
            c.put("type", channel.path("type").asText());
            c.putObject("attributes").put("name", channel.path("name").asText());
        }
        return r;
    }

    /** The messages of the subscribed channels that are live now, newest first. */
    private ArrayNode messages(JsonNode site, String deviceId) {
        JsonNode messaging = site.path("messaging");
        List<String> subscribed = new ArrayList<>();
        Map<String, String> channelTypes = new LinkedHashMap<>();
        for (JsonNode channel : messaging.path("channels")) {
            String type = channel.path("type").asText();
            channelTypes.put(channel.path("id").asText(), type);
            if (type.equals("public_channel") || channel.path("subscribed").asBoolean()) {
                subscribed.add(channel.path("id").asText());
            }
        }
        List<String> read = readMessages.getOrDefault(deviceId, new ArrayList<>());
        Instant now = Instant.now();
        List<ObjectNode> live = new ArrayList<>();
        for (JsonNode m : messaging.path("messages")) {
            String channel = m.path("channel").asText();
            if (!subscribed.contains(channel)) continue;
            Instant start = now.plusSeconds(3600L * m.path("startOffsetHours").asLong());
            Instant end = now.plusSeconds(3600L * m.path("endOffsetHours").asLong());
            if (now.isBefore(start) || now.isAfter(end)) continue;
            ObjectNode o = json.createObjectNode();
            o.put("id", m.path("id").asText());
            o.put("type", channelTypes.get(channel).equals("public_channel") ? "public_message" : "optin_message");
            ObjectNode a = o.putObject("attributes");
            a.put("style", m.path("style").asText());
            a.put("state", read.contains(m.path("id").asText()) ? "read" : "unread");
            a.put("sender_tag", m.path("sender_tag").asText());
            a.put("start_at", start.toString());
            a.put("end_at", end.toString());
            a.set("banner_locations", m.path("banner_locations"));
            a.set("content", m.path("content"));
            a.set("personas", m.path("personas"));
            ObjectNode rel = o.putObject("relationships").putObject("channel").putObject("data");
            rel.put("id", channel);
            rel.put("type", channelTypes.get(channel));
            live.add(o);
        }
        live.sort((x, y) -> y.path("attributes").path("start_at").asText()
                .compareTo(x.path("attributes").path("start_at").asText()));
        ArrayNode out = json.createArrayNode();
        out.addAll(live);
        return out;
    }

    /** Unread live messages over all registered devices, or of one device. */
    private int unreadCount(JsonNode site, String deviceId) {
        int count = 0;
        if (deviceId != null) {
            for (JsonNode m : messages(site, deviceId)) {
                if (m.path("attributes").path("state").asText().equals("unread")) count++;
            }
            return count;
        }
        for (String id : devices.keySet()) count = Math.max(count, unreadCount(site, id));
        return count;
    }

    private ObjectNode error(int code, String message) {
        ObjectNode r = json.createObjectNode();
        ObjectNode e = r.putArray("errors").addObject();
        e.put("status", String.valueOf(code));
        e.put("title", message);
        return r;
    }

    // ---- pages ----

    private void page(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        JsonNode site = site();
        String user = user(exchange);
        String file = path.endsWith("/") ? path + "index.html" : path;
        File pages = new File(data, "pages").getCanonicalFile();
        File f = new File(pages, file).getCanonicalFile();
        if (!f.getPath().startsWith(pages.getPath()) || !f.isFile()) {
            send(exchange, 404, "text/html", "<html><head><title>Not found</title></head><body><h1>Not found</h1></body></html>");
            return;
        }
        if (path.startsWith("/protected/") && user == null) {
            String from = baseUrl() + path.substring(1);
            exchange.getResponseHeaders().set("Location", baseUrl() + "login?_kgologin_from_url=" + enc(from));
            send(exchange, 302, "text/html; charset=utf-8", "<html><body>Sign-in required</body></html>");
            return;
        }
        String logout = baseUrl() + "logout";
        String body = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                .replace("{{base}}", baseUrl())
                .replace("{{user}}", html(user == null ? "" : site.path("users").path(user).path("name").asText(user)))
                .replace("{{logout}}", logout)
                .replace("{{unread}}", String.valueOf(unreadCount(site, null)))
                .replace("{{query}}", html(params.getOrDefault("filter", "")));
        String type = f.getName().endsWith(".json") ? "application/json" : "text/html; charset=utf-8";
        String etag = "\"" + hash(body) + "\"";
        pageHeaders(exchange, path, body, site, user);
        exchange.getResponseHeaders().set("ETag", etag);
        exchange.getResponseHeaders().set("Cache-Control", path.startsWith("/protected/") ? "private, max-age=0" : "max-age=60");
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return;
        }
        send(exchange, 200, type, body);
    }

    /** The X-Kurogo-Page-* headers the app reads, computed from the page, its module and the API state. */
    private void pageHeaders(HttpExchange exchange, String path, String body, JsonNode site, String user) {
        String title = "";
        int a = body.indexOf("<title>");
        int b = body.indexOf("</title>");
        if (a >= 0 && b > a) title = body.substring(a + 7, b);
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        String module = trimmed.isEmpty() || trimmed.equals("index.html") ? "home" : trimmed.split("/")[0];
        String command = trimmed.contains("/") && !trimmed.endsWith("/")
                ? trimmed.substring(trimmed.lastIndexOf('/') + 1).replace(".html", "") : "index";
        com.sun.net.httpserver.Headers h = exchange.getResponseHeaders();
        h.set("X-Kurogo-Version", site.path("version").asText());
        h.set("X-Kurogo-Page-Title", enc(title).replace("+", "%20"));
        h.set("X-Kurogo-Page-Module", module);
        h.set("X-Kurogo-Page-Command", command);
        h.set("X-Kurogo-Page-NavigationGroup", "main");
        h.set("X-Kurogo-Page-StateHash", hash(String.valueOf(user)));
        h.set("X-Kurogo-Page-NavigationMenuAPIHash", hash(menus(site, user, "navigation").toString()));
        h.set("X-Kurogo-Page-UserMenuAPIHash", hash(menus(site, user, "user").toString()));
        h.set("X-Kurogo-Page-SiteConfigAPIHash", hash(siteConfig(site).toString()));
        h.set("X-Kurogo-Page-UnreadMessageCount", String.valueOf(unreadCount(site, null)));
        h.set("X-Kurogo-Page-PullToRefresh", contains(site.path("pullToRefresh"), module) ? "1" : "0");
        h.set("X-Kurogo-Page-RefreshOnReturn", contains(site.path("refreshOnReturn"), module) ? "1" : "0");
        String device = exchange.getRequestHeaders().getFirst("X-Kurogo-Device");
        if (device != null) h.set("X-Kurogo-Device", device);
    }

    private static boolean contains(JsonNode array, String value) {
        for (JsonNode n : array) if (n.asText().equals(value)) return true;
        return false;
    }

    // ---- helpers ----

    private String readPage(String name) throws IOException {
        return new String(Files.readAllBytes(new File(data, "pages/" + name).toPath()), StandardCharsets.UTF_8)
                .replace("{{base}}", baseUrl());
    }

    private String sessionId(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String header : cookies) {
            for (String part : header.split(";")) {
                String p = part.trim();
                if (p.startsWith(SESSION_COOKIE + "=")) {
                    String id = p.substring(SESSION_COOKIE.length() + 1);
                    if (sessions.containsKey(id)) return id;
                }
            }
        }
        return null;
    }

    private boolean basicUser(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return false;
        String[] pair = new String(java.util.Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        JsonNode user = site().path("users").get(pair[0]);
        return pair.length == 2 && user != null && user.path("password").asText().equals(pair[1]);
    }

    private String user(HttpExchange exchange) {
        String id = sessionId(exchange);
        return id == null ? null : sessions.get(id);
    }

    private String newToken() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String query(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(enc(e.getKey())).append('=').append(enc(e.getValue()));
        }
        return sb.toString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void sendJson(HttpExchange exchange, int code, JsonNode body) throws IOException {
        send(exchange, code, "application/json", json.writeValueAsString(body));
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
