/*
 * Stand-in for the Parse server the app's remote logging writes to (manifest meta-data ParseApplicationId,
 * ParseClientKey, ParseServerUrl; only when all three are set). A small server on the JDK's HTTP server, on this
 * machine only (the loopback address; port 0 picks a free one), mounted at /parse/. It keeps in memory every object
 * it is sent and lets a test read them (objects, awaitObject), or any client through the same REST calls.
 *
 * Answers the Parse REST calls the Android SDK makes for saving and reading objects, each computed here:
 *   POST   classes/<Class>            create: 201 {objectId, createdAt}, Location header
 *   PUT    classes/<Class>/<id>       update: {updatedAt}
 *   GET    classes/<Class>/<id>       the object;  GET classes/<Class>?where=&limit=&count=  {results[, count]}
 *   DELETE classes/<Class>/<id>       {}
 *   POST   batch                      {requests: [{method, path, body}]}: [{success} | {error}]
 *   POST   events/<name>              an analytics event, kept as an object of class "_Event"
 * A call may come as POST with its real method in the body's "_method" and its parameters as the body's fields.
 * Every call must carry X-Parse-Application-Id (and, when sent, X-Parse-Client-Key) equal to the keys this server
 * was started with; otherwise 403 {"error": "unauthorized"}. Field operations ({"__op": "Increment" | "Delete" |
 * "Add" | "AddUnique" | "Remove"}) are applied; other values are kept as sent.
 */
package parse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ParseServer {
    /** The keys the start and the tests put in the manifest meta-data (plain local values). */
    public static final String APPLICATION_ID = "local-application-id";
    public static final String CLIENT_KEY = "local-client-key";
    static final String MOUNT = "/parse/";
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static ParseServer shared;

    private final HttpServer server;
    private final String applicationId;
    private final String clientKey;
    private final ObjectMapper json = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    /** Class name to (objectId to object), in the order received; guarded by itself. */
    private final Map<String, Map<String, ObjectNode>> classes = new LinkedHashMap<>();
    /** "METHOD path" of every call received, in order; guarded by itself. */
    private final List<String> calls = new ArrayList<>();

    private ParseServer(HttpServer server, String applicationId, String clientKey) {
        this.server = server;
        this.applicationId = applicationId;
        this.clientKey = clientKey;
    }

    /** Starts the server on the loopback address; port 0 picks a free one. */
    public static ParseServer start(int port, String applicationId, String clientKey) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ParseServer parse = new ParseServer(http, applicationId, clientKey);
        http.createContext(MOUNT, parse::handle);
        http.start();
        return parse;
    }

    /** One server for this JVM with the default keys, started on a free port on first use. */
    public static synchronized ParseServer shared() throws IOException {
        if (shared == null) {
            shared = start(Integer.getInteger("parse.port", 0), APPLICATION_ID, CLIENT_KEY);
        }
        return shared;
    }

    /** The URL for the meta-data ParseServerUrl. */
    public String serverUrl() {
        return "http://localhost:" + server.getAddress().getPort() + MOUNT;
    }

    public String applicationId() {
        return applicationId;
    }

    public String clientKey() {
        return clientKey;
    }

    public void stop() {
        server.stop(0);
    }

    /** "METHOD path" of every call received so far (for the start's output). */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Copies of the objects of one class received so far, in the order received. */
    public List<JsonNode> objects(String className) {
        List<JsonNode> list = new ArrayList<>();
        synchronized (classes) {
            Map<String, ObjectNode> objects = classes.get(className);
            if (objects != null) {
                for (ObjectNode object : objects.values()) list.add(object.deepCopy());
            }
        }
        return list;
    }

    /** Waits up to timeoutMillis for an object of the class whose field has the given text; null if none came. */
    public JsonNode awaitObject(String className, String field, String text, long timeoutMillis)
            throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (classes) {
            while (true) {
                for (JsonNode object : objects(className)) {
                    if (text.equals(object.path(field).asText(null))) return object;
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                classes.wait(left);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            synchronized (calls) {
                calls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            }
            String app = exchange.getRequestHeaders().getFirst("X-Parse-Application-Id");
            String key = exchange.getRequestHeaders().getFirst("X-Parse-Client-Key");
            if (!applicationId.equals(app) || (key != null && !clientKey.equals(key))) {
                sendJson(exchange, 403, error(-1, "unauthorized"));
                return;
            }
            String path = exchange.getRequestURI().getPath().substring(MOUNT.length());
            JsonNode request = body.isEmpty() ? json.createObjectNode() : json.readTree(body);
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (method.equals("POST") && request.has("_method")) {
                // a call sent as POST with its real method and its parameters in the body
                method = request.path("_method").asText();
                ((ObjectNode) request).remove("_method");
                Iterator<Map.Entry<String, JsonNode>> fields = request.fields();
                while (fields.hasNext()) {
                    Map.Entry<String, JsonNode> field = fields.next();
                    params.put(field.getKey(), field.getValue().isTextual() ? field.getValue().asText()
                            : json.writeValueAsString(field.getValue()));
                }
            }
            Answer answer;
            if (path.equals("batch") && method.equals("POST")) {
                answer = batch(request);
            } else {
                answer = call(method, path, request, params);
            }
            if (answer.location != null) exchange.getResponseHeaders().set("Location", answer.location);
            sendJson(exchange, answer.code, answer.body);
        } catch (IOException | RuntimeException e) {
            sendJson(exchange, 400, error(107, "invalid request: " + e));
        }
    }

    private static final class Answer {
        final int code;
        final JsonNode body;
        String location;

        Answer(int code, JsonNode body) {
            this.code = code;
            this.body = body;
        }
    }

    /** One REST call; path is relative to the mount ("classes/LogEntry", "classes/LogEntry/abc", "events/x"). */
    private Answer call(String method, String path, JsonNode request, Map<String, String> params) {
        String[] parts = path.split("/");
        if (parts.length >= 2 && parts[0].equals("classes")) {
            String className = parts[1];
            String objectId = parts.length >= 3 ? parts[2] : null;
            switch (method) {
                case "POST":
                    if (objectId == null) return create(className, request);
                    break;
                case "PUT":
                    if (objectId != null) return update(className, objectId, request);
                    break;
                case "GET":
                    return objectId == null ? find(className, params) : get(className, objectId);
                case "DELETE":
                    if (objectId != null) return delete(className, objectId);
                    break;
                default:
                    break;
            }
        } else if (parts.length == 2 && parts[0].equals("events") && method.equals("POST")) {
            ObjectNode event = request.isObject() ? ((ObjectNode) request).deepCopy() : json.createObjectNode();
            event.put("name", parts[1]);
            create("_Event", event);
            return new Answer(200, json.createObjectNode());
        }
        return new Answer(404, error(119, "no such call: " + method + " " + path));
    }

    private Answer create(String className, JsonNode request) {
        if (!request.isObject()) return new Answer(400, error(107, "the body must be an object"));
        String now = now();
        ObjectNode object = json.createObjectNode();
        String objectId = newId();
        apply(object, request);
        object.put("objectId", objectId);
        object.put("createdAt", now);
        object.put("updatedAt", now);
        store(className, objectId, object);
        ObjectNode answer = json.createObjectNode();
        answer.put("objectId", objectId);
        answer.put("createdAt", now);
        Answer created = new Answer(201, answer);
        created.location = serverUrl() + "classes/" + className + "/" + objectId;
        return created;
    }

    private Answer update(String className, String objectId, JsonNode request) {
        String now = now();
        synchronized (classes) {
            ObjectNode object = lookup(className, objectId);
            if (object == null) return new Answer(404, error(101, "object not found"));
            apply(object, request);
            object.put("updatedAt", now);
            classes.notifyAll();
        }
        ObjectNode answer = json.createObjectNode();
        answer.put("updatedAt", now);
        return new Answer(200, answer);
    }

    private Answer get(String className, String objectId) {
        synchronized (classes) {
            ObjectNode object = lookup(className, objectId);
            if (object == null) return new Answer(404, error(101, "object not found"));
            return new Answer(200, object.deepCopy());
        }
    }

    private Answer delete(String className, String objectId) {
        synchronized (classes) {
            Map<String, ObjectNode> objects = classes.get(className);
            if (objects == null || objects.remove(objectId) == null) {
                return new Answer(404, error(101, "object not found"));
            }
        }
        return new Answer(200, json.createObjectNode());
    }

    /** A query: the objects whose fields equal every plain value in "where", newest last, at most "limit". */
    private Answer find(String className, Map<String, String> params) {
        JsonNode where;
        try {
            where = params.containsKey("where") ? json.readTree(params.get("where")) : json.createObjectNode();
        } catch (IOException e) {
            return new Answer(400, error(107, "invalid where: " + e.getMessage()));
        }
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : 100;
        ArrayNode results = json.createArrayNode();
        int count = 0;
        for (JsonNode object : objects(className)) {
            boolean matches = true;
            Iterator<Map.Entry<String, JsonNode>> fields = where.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (!field.getValue().isObject() && !field.getValue().equals(object.get(field.getKey()))) {
                    matches = false;
                }
            }
            if (!matches) continue;
            count++;
            if (results.size() < limit) results.add(object);
        }
        ObjectNode answer = json.createObjectNode();
        answer.set("results", results);
        if ("1".equals(params.get("count"))) answer.put("count", count);
        return new Answer(200, answer);
    }

    /** Several calls in one; each path is the mount plus the call ("/parse/classes/LogEntry"). */
    private Answer batch(JsonNode request) {
        ArrayNode answers = json.createArrayNode();
        for (JsonNode one : request.path("requests")) {
            String path = one.path("path").asText();
            int mount = path.indexOf(MOUNT);
            path = mount >= 0 ? path.substring(mount + MOUNT.length()) : path.replaceFirst("^/?(1/)?", "");
            Answer answer = call(one.path("method").asText(), path, one.path("body"), new LinkedHashMap<>());
            ObjectNode result = answers.addObject();
            result.set(answer.code < 300 ? "success" : "error", answer.body);
        }
        return new Answer(200, answers);
    }

    /** Sets the request's fields on the object, applying field operations. */
    private void apply(ObjectNode object, JsonNode request) {
        Iterator<Map.Entry<String, JsonNode>> fields = request.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            String name = field.getKey();
            JsonNode value = field.getValue();
            if (name.equals("objectId") || name.equals("createdAt") || name.equals("updatedAt")) continue;
            String op = value.path("__op").asText(null);
            if (op == null) {
                object.set(name, value);
                continue;
            }
            switch (op) {
                case "Delete":
                    object.remove(name);
                    break;
                case "Increment":
                    object.put(name, object.path(name).asDouble(0) + value.path("amount").asDouble(0));
                    if (object.path(name).asDouble() == Math.rint(object.path(name).asDouble())) {
                        object.put(name, object.path(name).asLong());
                    }
                    break;
                case "Add":
                case "AddUnique":
                case "Remove":
                    ArrayNode list = object.path(name).isArray() ? (ArrayNode) object.get(name) : json.createArrayNode();
                    for (JsonNode item : value.path("objects")) {
                        boolean present = false;
                        for (JsonNode have : list) present |= have.equals(item);
                        if (op.equals("Remove")) {
                            for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).equals(item)) list.remove(i);
                        } else if (op.equals("Add") || !present) {
                            list.add(item);
                        }
                    }
                    object.set(name, list);
                    break;
                default:
                    object.set(name, value);
                    break;
            }
        }
    }

    private void store(String className, String objectId, ObjectNode object) {
        synchronized (classes) {
            classes.computeIfAbsent(className, k -> new LinkedHashMap<>()).put(objectId, object);
            classes.notifyAll();
        }
    }

    private ObjectNode lookup(String className, String objectId) {
        Map<String, ObjectNode> objects = classes.get(className);
        return objects == null ? null : objects.get(objectId);
    }

    /** A new object id: ten letters and digits, unused in this server. */
    private String newId() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 10; i++) sb.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
            String id = sb.toString();
            synchronized (classes) {
                boolean used = false;
                for (Map<String, ObjectNode> objects : classes.values()) used |= objects.containsKey(id);
                if (!used) return id;
            }
        }
    }

    /** ISO 8601 in UTC with milliseconds, as Parse dates are written. */
    private static String now() {
        return DATE.format(Instant.now());
    }

    private ObjectNode error(int code, String message) {
        ObjectNode error = json.createObjectNode();
        error.put("code", code);
        error.put("error", message);
        return error;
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

    private void sendJson(HttpExchange exchange, int code, JsonNode body) throws IOException {
        byte[] bytes = json.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
