// Stands in for the app's own backend server (the host behind api/ConnectedCarsApi.java and
// api/FirebaseTokenApi.java), which can't be had here. One small HTTP server on 127.0.0.1 that
// answers every path of both interfaces from the request and from an in-memory state seeded at
// each start from stubs/backend/seed.json. Answers use the app's envelope
// {"status":{"code","message","status"},"data":...}; a refused request gets status false (HTTP 200),
// a missing or unknown session token gets HTTP 401 with code 80056/80057 (the app logs out).
package backend;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

public class BackendServer {

    /** Thrown by a handler to answer an error in the usual envelope. */
    static class Fail extends RuntimeException {
        final int http, code;

        Fail(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    /** A refused request: HTTP 200 with status false, as the app's callbacks expect. */
    static Fail fail(String message) {
        return new Fail(200, 400, message);
    }

    static class Part {
        String name, filename;
        byte[] data;
    }

    /** One request as a handler sees it. */
    static class Req {
        String method, path;
        Headers headers;
        JsonObject body = new JsonObject();
        Map<String, String> query = new HashMap<>();
        List<Part> files = new ArrayList<>();
        Map<String, String> outHeaders = new LinkedHashMap<>();
        boolean raw; // answer the data as it is, not inside the envelope

        String h(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }
    }

    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    static final String[] VEHICLE_INFO = {"remoteAccess", "primaryCustomerId", "url", "vinNumber", "vehRegNumber", "engineNumber", "model",
            "variant", "color", "deviceType", "deviceId", "productOwnId", "globalId", "dealerCode", "dealerName", "warningLamps", "fuelType",
            "nextServiceDueDate", "svtStatus", "acSettings", "myCarDetails"};
    static final String[] TRIP = {"tripId", "tripHistoryId", "tripStartTime", "tripStartLat", "tripStartLong", "tripStartLocation", "tripEndTime",
            "tripEndLat", "tripEndLong", "tripEndLocation", "tripStatus", "tripSummary", "dalreRen"};
    static final String[] PROFILE = {"customerId", "firstName", "lastName", "email", "primaryMobileNo", "dateOfBirth", "gender", "maritalStatus",
            "anniversaryDate", "address", "city", "state", "pinCode", "otherCarInfo", "firstTimeHondaCustomer", "preferredMethod",
            "preferredContactStartTime", "preferredContactEndTime", "preferredContactDay", "driverDetails", "emergencyContact",
            "personalContactDetails", "profilePictureUrl"};
    static final String[] PROFILE_EDITABLE = {"firstName", "lastName", "email", "dateOfBirth", "gender", "maritalStatus", "anniversaryDate",
            "address", "city", "state", "pinCode", "otherCarInfo", "firstTimeHondaCustomer", "preferredMethod", "preferredContactStartTime",
            "preferredContactEndTime", "preferredContactDay", "driverDetails", "personalContactDetails"};

    private static BackendServer current;

    private final HttpServer server;
    private final String base;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private JsonObject db;
    private int ids = 10000; // above every id in the seed
    private final Map<String, String> sessions = new HashMap<>();      // token -> customerId
    private final Map<String, JsonObject> otps = new HashMap<>();      // key -> {otp, mobile, email}
    private final Map<String, String> lastOtps = new HashMap<>();      // mobile or e-mail -> last OTP sent
    private final Map<String, byte[]> files = new HashMap<>();         // uploaded files, served under /files/
    private final List<String> verified = new ArrayList<>();           // customers who passed an OTP, may create an MPIN
    private final List<String> requestLog = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Path seed = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        String text = Files.exists(seed) ? new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)
                : new String(readAll(BackendServer.class.getResourceAsStream("seed.json")), StandardCharsets.UTF_8);
        db = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        for (String k : new String[]{"commands", "orders", "purchases", "tickets", "shares", "svt", "pushTokens", "firebaseTokens", "emails"})
            db.add(k, new JsonArray());
        routes();
        mapRoutes();
        for (JsonElement e : a(db, "vehicles")) publishLive(e.getAsJsonObject());
        server.createContext("/", this::serve);
        server.start();
    }

    // ------------------------------------------------------------------ map services (token, places, distance, directions)

    private final List<String> mapTokens = new ArrayList<>();

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** A seeded place as the map services describe it, with its distance from "lat,lng" when given. */
    static JsonObject place(JsonObject p, String from) {
        double lat = num(s(p, "latitude")), lng = num(s(p, "longitude"));
        JsonObject out = obj("eLoc", s(p, "place_id"), "placeName", s(p, "poi"), "placeAddress", s(p, "address"), "formatted_address", s(p, "poi") + ", " + s(p, "address"),
                "latitude", lat, "longitude", lng, "lat", lat, "lng", lng, "keywords", s(p, "category"),
                "richInfo", obj("dealerPhNum", s(p, "tel"), "dealerCode", s(p, "dealerCode"), "dealertype", s(p, "category")));
        String[] ll = from == null ? new String[0] : from.split(",");
        if (ll.length == 2) put(out, "distance", Math.round(metres(num(ll[0]), num(ll[1]), lat, lng)));
        return out;
    }

    /** Places sorted nearest first from "lat,lng" (seed order without one). */
    private List<JsonObject> places(String from, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a(db, "places")) if (keep.test(e.getAsJsonObject())) out.add(place(e.getAsJsonObject(), from));
        out.sort((x, y) -> Double.compare(num(s(x, "distance")), num(s(y, "distance"))));
        return out;
    }

    private JsonObject search(Req r) {
        String auth = r.h("Authorization");
        if (!auth.isEmpty() && !mapTokens.contains(auth.replaceFirst("(?i)^bearer ", ""))) throw new Fail(401, 401, "Invalid access token");
        String q = r.query.getOrDefault("query", "").toLowerCase(Locale.ROOT).trim();
        if (q.isEmpty()) throw new Fail(400, 400, "query is required");
        r.raw = true;
        JsonArray out = new JsonArray();
        places(r.query.get("location"), p -> (s(p, "poi") + " " + s(p, "address") + " " + s(p, "locality")).toLowerCase(Locale.ROOT).contains(q)).forEach(out::add);
        if (out.size() == 0) throw new Fail(204, 204, "No match");
        return obj("suggestedLocations", out);
    }

    private void restKey(Req r) {
        if (!s(o(db, "mapClient"), "client_id").equals(r.query.get("_key"))) throw new Fail(401, 401, "Invalid REST key");
        r.raw = true;
    }

    /** "lng,lat;lng,lat..." as [lat, lng] pairs. */
    static List<double[]> coordinates(String text) {
        List<double[]> out = new ArrayList<>();
        for (String c : text.split(";")) {
            String[] p = c.split(",");
            if (p.length != 2) throw new Fail(400, 400, "Bad coordinates " + text);
            out.add(new double[]{num(p[1]), num(p[0])});
        }
        return out;
    }

    /** Google's encoded polyline of [lat, lng] points with the given precision. */
    static String polyline(List<double[]> points, int precision) {
        StringBuilder sb = new StringBuilder();
        long factor = (long) Math.pow(10, precision), lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * factor), lng = Math.round(p[1] * factor);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    static final double ROAD_FACTOR = 1.25, SPEED = 40 / 3.6; // roads run longer than the straight line; metres a second

    private void mapRoutes() {
        on("POST", "/api/security/oauth/token", r -> {
            JsonObject client = o(db, "mapClient");
            if (!"client_credentials".equals(r.query.get("grant_type")) || !s(client, "client_id").equals(r.query.get("client_id"))
                    || !s(client, "client_secret").equals(r.query.get("client_secret"))) throw new Fail(401, 401, "Invalid client credentials");
            String token = UUID.randomUUID().toString();
            mapTokens.add(token);
            r.raw = true;
            // Here a token stays accepted for as long as the server runs, since nothing removes it
            // from mapTokens. The answer still says it expires in 86400 seconds, as an OAuth
            // client-credentials token would.
            return obj("access_token", token, "token_type", "bearer", "expires_in", 86400);
        });
        on("GET", "/api/places/nearby/json", r -> {
            if (!mapTokens.contains(r.h("Authorization").replaceFirst("(?i)^bearer ", ""))) throw new Fail(401, 401, "Invalid access token");
            String from = r.query.getOrDefault("refLocation", "");
            if (from.split(",").length != 2) throw new Fail(400, 400, "refLocation is required");
            String keyword = r.query.getOrDefault("keywords", "");
            double radius = r.query.containsKey("radius") ? num(r.query.get("radius")) : 1000;
            List<JsonObject> found = places(from, p -> keyword.isEmpty() || keyword.equalsIgnoreCase(s(p, "category")));
            found.removeIf(p -> num(s(p, "distance")) > radius);
            int size = 10, page = Math.max(1, (int) num(r.query.getOrDefault("page", "1"))), pages = (found.size() + size - 1) / size;
            JsonArray out = new JsonArray();
            found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size)).forEach(out::add);
            r.raw = true;
            return obj("suggestedLocations", out, "pageInfo", obj("pageCount", out.size(), "totalHits", found.size(), "totalPages", pages, "pageSize", size));
        });
        on("GET", "/api/places/search/json", this::search);
        on("GET", "/api/places/textsearch/json", this::search);
        on("GET", "/advancedmaps/v1/place_detail", r -> {
            restKey(r);
            JsonObject p = find(a(db, "places"), "place_id", r.query.getOrDefault("place_id", ""));
            JsonArray out = new JsonArray();
            if (p != null) out.add(place(p, null));
            return obj("responseCode", p == null ? 204 : 200, "results", out);
        });
        on("GET", "/advancedmaps/v1/rev_geocode", r -> {
            restKey(r);
            List<JsonObject> near = places(r.query.getOrDefault("lat", "") + "," + r.query.getOrDefault("lng", ""), p -> true);
            JsonArray out = new JsonArray();
            if (!near.isEmpty()) {
                // Reverse geocoding here returns the nearest seeded place, not the address at the
                // point itself. The name gets a "Near" prefix when that place is more than 100 m
                // away, and the results are empty when no places are seeded.
                JsonObject p = near.get(0);
                put(p, "formatted_address", (num(s(p, "distance")) > 100 ? "Near " : "") + s(p, "placeName") + ", " + s(p, "placeAddress"));
                out.add(p);
            }
            return obj("responseCode", 200, "results", out);
        });
        on("GET", "/advancedmaps/v1/distance_matrix", r -> {
            restKey(r);
            String[] rest = r.query.get("_rest").split("/", 2);
            List<double[]> pts = coordinates(rest.length > 1 ? rest[1] : "");
            JsonArray distances = new JsonArray(), durations = new JsonArray();
            JsonArray dRow = new JsonArray(), tRow = new JsonArray();
            for (double[] p : pts) {
                // Here a distance is the great-circle metres from the first point times
                // ROAD_FACTOR, and a duration is that distance at a constant 40 km/h, whereas a
                // routing service measures along roads. For example, 10000 m in a straight line
                // gives 12500 m and 12500 / 11.11 = 1125 s.
                double m = metres(pts.get(0)[0], pts.get(0)[1], p[0], p[1]) * ROAD_FACTOR;
                dRow.add(Math.round(m));
                tRow.add(Math.round(m / SPEED));
            }
            distances.add(dRow);
            durations.add(tRow);
            return obj("responseCode", 200, "version", "1", "results", obj("code", "Ok", "distances", distances, "durations", durations));
        });
        on("GET", "/advancedmaps/v1/route_adv", r -> {
            restKey(r);
            String[] rest = r.query.get("_rest").split("/", 2);
            List<double[]> pts = coordinates(rest.length > 1 ? rest[1] : "");
            double m = 0;
            for (int i = 1; i < pts.size(); i++) m += metres(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]) * ROAD_FACTOR;
            JsonArray waypoints = new JsonArray();
            for (double[] p : pts) {
                JsonArray loc = new JsonArray();
                loc.add(p[1]);
                loc.add(p[0]);
                waypoints.add(obj("name", "", "location", loc));
            }
            long metres = Math.round(m), seconds = Math.round(m / SPEED);
            JsonArray legs = new JsonArray(), routes = new JsonArray();
            // The route here is straight segments between the given points, with no steps and an
            // empty summary, unlike a routing service that follows roads and lists manoeuvres. Its
            // geometry is encoded at precision 5 when geometries=polyline and at precision 6
            // otherwise.
            legs.add(obj("distance", metres, "duration", seconds, "summary", "", "steps", new JsonArray()));
            routes.add(obj("distance", metres, "duration", seconds, "weight", seconds, "weight_name", "routability",
                    "geometry", polyline(pts, "polyline".equals(r.query.get("geometries")) ? 5 : 6), "legs", legs));
            return obj("code", "Ok", "routes", routes, "waypoints", waypoints, "uuid", UUID.randomUUID().toString());
        });
    }

    // ------------------------------------------------------------------ API for the start command and tests

    /** Binds 127.0.0.1:port (0 picks a free port), seeds the state and starts answering. */
    public static synchronized BackendServer start(int port) {
        if (current != null) current.stop();
        try {
            current = new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
        return current;
    }

    public void stop() {
        server.stop(0);
        synchronized (BackendServer.class) {
            if (current == this) current = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit clients use, ending with "/". */
    public String baseUrl() {
        return base + "/";
    }

    /** The last OTP generated for a mobile number or e-mail address (sign-in or e-mail change), or null. */
    public static String lastOtp(String mobileOrEmail) {
        BackendServer s = running();
        synchronized (s) {
            return s.lastOtps.get(mobileOrEmail);
        }
    }

    /** Remote commands recorded so far: requestId, vinNumber, commandType, command, headers, body, status. */
    public static List<JsonObject> remoteCommands() {
        return list("commands");
    }

    /** A copy of one part of the state, e.g. "customers", "vehicles", "tickets", "orders", "pushTokens". */
    public static List<JsonObject> list(String name) {
        BackendServer s = running();
        synchronized (s) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a(s.db, name)) out.add(e.getAsJsonObject().deepCopy());
            return out;
        }
    }

    /** "METHOD /path" of every request answered so far. */
    public static List<String> requests() {
        BackendServer s = running();
        synchronized (s) {
            return new ArrayList<>(s.requestLog);
        }
    }

    /** Opens a session for a customer as a login would; returns {accessToken, refreshToken}. */
    public static String[] openSession(String customerId) {
        BackendServer s = running();
        synchronized (s) {
            return s.issue(null, customerId);
        }
    }

    /** Marks a payment order paid (orders stay unpaid unless a test says so). */
    public static void setPaid(String orderId) {
        BackendServer s = running();
        synchronized (s) {
            JsonObject o = find(a(s.db, "orders"), "orderId", orderId);
            if (o == null) throw new IllegalArgumentException("no order " + orderId);
            o.addProperty("paid", true);
        }
    }

    private static BackendServer running() {
        synchronized (BackendServer.class) {
            if (current == null) throw new IllegalStateException("backend stand-in is not running");
            return current;
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        int http = 200;
        JsonElement out;
        try {
            r.method = ex.getRequestMethod();
            r.path = normalize(ex.getRequestURI().getPath());
            r.headers = ex.getRequestHeaders();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            byte[] bytes = readAll(ex.getRequestBody());
            String type = r.h("Content-Type");
            if (type.startsWith("multipart/")) parseMultipart(r, bytes, type);
            else if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String kv : new String(bytes, StandardCharsets.UTF_8).split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) r.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
            else if (bytes.length > 0) {
                JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
                else r.body.add("_", e);
            }
            if (r.path.startsWith("/files/") || r.path.endsWith("/still_image")) {
                byte[] f;
                synchronized (this) {
                    requestLog.add(r.method + " " + r.path);
                    f = r.path.startsWith("/files/") ? files.get(r.path.substring(7)) : stillImage(r.query.getOrDefault("size", "800x480"));
                }
                ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : f.length);
                if (f != null) try (OutputStream os = ex.getResponseBody()) {
                    os.write(f);
                }
                ex.close();
                return;
            }
            if (r.path.startsWith("/advancedmaps/v1/")) { // map services with the REST key in the path
                String[] p = r.path.split("/", 6);
                r.query.put("_key", p.length > 3 ? p[3] : "");
                r.query.put("_rest", p.length > 5 ? p[5] : "");
                r.path = "/advancedmaps/v1/" + (p.length > 4 ? p[4] : "");
            }
            Handler handler = routes.get(r.method + " " + r.path);
            if (handler == null) throw new Fail(404, 404, "No such service: " + r.method + " " + r.path);
            JsonElement data;
            synchronized (this) {
                requestLog.add(r.method + " " + r.path);
                data = handler.handle(r);
            }
            out = r.raw ? data : envelope(200, "Success", true, data);
        } catch (Fail f) {
            http = f.http;
            out = envelope(f.code, f.getMessage(), false, null);
        } catch (Exception e) {
            http = 500;
            out = envelope(500, "Server error: " + e, false, null);
        }
        if (http == 204) { // no content, as the map services answer a search without a match
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return;
        }
        byte[] answer = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<String, String> h : r.outHeaders.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, answer.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(answer);
        }
        ex.close();
    }

    static JsonObject envelope(int code, String message, boolean ok, JsonElement data) {
        return obj("status", obj("code", code, "message", message, "status", ok), "data", data);
    }

    static String normalize(String p) {
        p = p.trim().replaceAll("/+", "/");
        if (!p.startsWith("/")) p = "/" + p;
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void on(String method, String path, Handler h) {
        routes.put(method + " " + normalize(path), h);
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A map's still image: no renderer stands in here, so it is one plain colour, of the size asked. */
    private static byte[] stillImage(String size) throws IOException {
        String[] wh = size.split("x");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new java.awt.Color(0xD8E4CC));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** Multipart parts with a file name go to r.files; plain fields go into r.body as strings. */
    static void parseMultipart(Req r, byte[] bytes, String type) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = chunk.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = chunk.substring(0, sep);
            String content = chunk.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Part p = new Part();
            p.name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (p.name.equals(head)) p.name = "";
            if (head.contains("filename=")) p.filename = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            p.data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (p.filename != null) r.files.add(p);
            else r.body.addProperty(p.name, new String(p.data, StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    static void put(JsonObject j, String k, Object v) {
        if (v == null) j.add(k, JsonNull.INSTANCE);
        else if (v instanceof JsonElement) j.add(k, (JsonElement) v);
        else if (v instanceof Number) j.addProperty(k, (Number) v);
        else if (v instanceof Boolean) j.addProperty(k, (Boolean) v);
        else j.addProperty(k, v.toString());
    }

    /** The first of the keys that holds a plain value, as text; "" when none does. */
    static String s(JsonObject o, String... keys) {
        if (o != null) for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString().trim();
        }
        return "";
    }

    /** The first of the keys that holds an object, or null. */
    static JsonObject o(JsonObject j, String... keys) {
        if (j != null) for (String k : keys) {
            JsonElement e = j.get(k);
            if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        }
        return null;
    }

    /** The array under k, created empty when missing. */
    static JsonArray a(JsonObject j, String k) {
        JsonElement e = j.get(k);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray n = new JsonArray();
        j.add(k, n);
        return n;
    }

    static JsonObject find(JsonArray arr, String k, String v) {
        for (JsonElement e : arr) if (e.isJsonObject() && !v.isEmpty() && v.equals(s(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        return null;
    }

    static boolean remove(JsonArray arr, String k, String v) {
        JsonObject f = find(arr, k, v);
        return f != null && arr.remove(f);
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject j = new JsonObject();
        for (String k : keys) if (src.has(k)) j.add(k, src.get(k).deepCopy());
        return j;
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (e.getValue().isJsonNull()) continue;
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else into.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    static JsonArray strings(JsonElement e) {
        JsonArray out = new JsonArray();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        else if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) out.add(e.getAsString());
        return out;
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static int integer(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static final String[] DATE_FORMATS = {"dd-MM-yyyy hh:mm:ss a", "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd-MM-yyyy", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd", "MM/dd/yyyy HH:mm", "MM/dd/yyyy", "dd/MM/yyyy"};

    /** Parses the date forms the app uses; null when none fits. */
    static Date date(String s) {
        for (String f : DATE_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(f, Locale.ENGLISH);
            sdf.setLenient(false);
            try {
                return sdf.parse(s);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    static String fmt(Date d, String f) {
        return new SimpleDateFormat(f, Locale.ENGLISH).format(d);
    }

    static String day(String s) {
        Date d = date(s);
        return d == null ? s : fmt(d, "dd-MM-yyyy");
    }

    static long time(JsonObject o, String k) {
        Date d = date(s(o, k));
        return d == null ? 0 : d.getTime();
    }

    static String hash(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page (1-based) of a list. */
    static JsonArray page(List<JsonObject> all, int limit, int page) {
        if (limit <= 0) limit = 10;
        if (page <= 0) page = 1;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) out.add(all.get(i));
        return out;
    }

    static int pages(int n, int limit) {
        return limit <= 0 ? 1 : (n + limit - 1) / limit;
    }

    private String nextId(String prefix) {
        return prefix + (++ids);
    }

    private String otp() {
        return String.format("%04d", random.nextInt(10000));
    }

    private String store(Part p, String prefix) {
        String ext = p.filename != null && p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : ".jpg";
        String name = nextId(prefix) + ext;
        files.put(name, p.data);
        return base + "/files/" + name;
    }

    // ------------------------------------------------------------------ state helpers

    private JsonObject customerById(String id) {
        return find(a(db, "customers"), "customerId", id);
    }

    private JsonObject customerByContact(String mobile, String email) {
        for (JsonElement e : a(db, "customers")) {
            JsonObject c = e.getAsJsonObject();
            if (!email.isEmpty() && email.equalsIgnoreCase(s(c, "email"))) return c;
            if (email.isEmpty() && !mobile.isEmpty() && mobile.equals(s(c, "primaryMobileNo"))) return c;
        }
        return null;
    }

    /** The customer of the session named by the refresh (or access) token; 401 when there is none. */
    private JsonObject auth(Req r) {
        String t = r.h("Refreshtoken");
        if (t.isEmpty()) t = r.h("accessToken");
        if (t.isEmpty()) throw new Fail(401, 80056, "Session expired. Please log in again.");
        String id = sessions.get(t);
        JsonObject c = id == null ? null : customerById(id);
        if (c == null) throw new Fail(401, 80057, "Your session is no longer valid. Please log in again.");
        return c;
    }

    private String[] issue(Req r, String customerId) {
        String access = "at-" + UUID.randomUUID(), refresh = "rt-" + UUID.randomUUID();
        sessions.put(access, customerId);
        sessions.put(refresh, customerId);
        if (r != null) {
            r.outHeaders.put("AccessToken", access);
            r.outHeaders.put("Refreshtoken", refresh);
        }
        return new String[]{access, refresh};
    }

    private List<JsonObject> carsOf(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a(db, "vehicles"))
            if (s(c, "customerId").equals(s(e.getAsJsonObject(), "primaryCustomerId"))) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject car(JsonObject c, String vin) {
        JsonObject v = find(a(db, "vehicles"), "vinNumber", vin);
        if (v == null) throw fail("Vehicle not found: " + vin);
        if (!s(c, "customerId").equals(s(v, "primaryCustomerId"))) throw fail("This vehicle is not linked to your account");
        return v;
    }

    /** The car whose VIN ends with what the user typed, in any case: the app asks for the VIN's last 8 characters. */
    private JsonObject carByVinEnd(String typed) {
        for (JsonElement e : a(db, "vehicles"))
            if (!typed.isEmpty() && s(e.getAsJsonObject(), "vinNumber").toUpperCase(Locale.ROOT).endsWith(typed.toUpperCase(Locale.ROOT))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject car(Req r, JsonObject c) {
        return car(c, r.h("vinNumber"));
    }

    private JsonObject dealer(String code) {
        return find(a(db, "dealers"), "dealerCode", code);
    }

    private JsonObject loginData(JsonObject c) {
        JsonObject d = pick(c, PROFILE);
        d.remove("emergencyContact");
        put(d, "emailId", s(c, "email"));
        put(d, "birthDate", s(c, "dateOfBirth"));
        put(d, "firstname", s(c, "firstName"));
        put(d, "name", (s(c, "firstName") + " " + s(c, "lastName")).trim());
        put(d, "userType", s(c, "userType"));
        put(d, "customerCategory", s(c, "customerCategory"));
        JsonArray cars = new JsonArray();
        for (JsonObject v : carsOf(c)) cars.add(pick(v, VEHICLE_INFO));
        return obj("customerDetails", d, "vehicleDetails", cars, "emergencyContacts", a(c, "emergencyContact").deepCopy(),
                "userType", s(c, "userType"));
    }

    private List<JsonObject> tripsOf(String vin) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a(db, "trips")) if (vin.equals(s(e.getAsJsonObject(), "vinNumber"))) out.add(e.getAsJsonObject());
        out.sort((x, y) -> Long.compare(time(y, "tripStartTime"), time(x, "tripStartTime")));
        return out;
    }

    private JsonObject tripPage(List<JsonObject> trips, int limit, int pageNo) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject t : trips) views.add(pick(t, TRIP));
        JsonArray p = page(views, limit, pageNo);
        return obj("tripHistory", p, "currentPageNo", Math.max(pageNo, 1), "currentPageRecordCount", p.size(),
                "totalPageNo", String.valueOf(pages(views.size(), limit <= 0 ? 10 : limit)), "totalRecordCount", String.valueOf(views.size()));
    }

    private JsonObject trip(String vin, String tripId) {
        for (JsonObject t : tripsOf(vin)) if (tripId.equals(s(t, "tripId")) || tripId.equals(s(t, "tripHistoryId"))) return t;
        throw fail("Trip not found: " + tripId);
    }

    private JsonObject gpsData(JsonObject st) {
        return obj("tcuLatitude", s(st, "latitude"), "tcuLongitude", s(st, "longitude"), "matchedLatitude", s(st, "latitude"),
                "matchedLongitude", s(st, "longitude"), "matchedAltitude", null, "tcuSpeed", s(st, "speed"), "tcuDirection", s(st, "direction"),
                "tcuCurrentTime", s(st, "time"), "tcuServerTimeStamp", s(st, "time"), "tcuBatteryVoltage", s(st, "batteryVoltage"));
    }

    private JsonObject vehicleParameter(JsonObject st) {
        return obj("fuelLevel", s(st, "fuelLevel"), "engineRpm", s(st, "rpm"), "odometer", s(st, "odometer"), "vehicleSpeed", s(st, "speed"),
                "vehicleInteriorTemp", s(st, "interiorTemp"), "engineCoolantTemp", s(st, "coolantTemp"), "fuelLevelRaw", s(st, "fuelLevel"),
                "ignitionOnTime", "", "distanceToEmpty", s(st, "distanceToEmpty"), "tcuIgnitionStatus", s(st, "ignition"), "fuelRatio", "");
    }

    private JsonObject tripStatus(JsonObject v) {
        List<JsonObject> trips = tripsOf(s(v, "vinNumber"));
        if (trips.isEmpty()) return obj("tripStatus", "none");
        JsonObject t = trips.get(0);
        return obj("distanceTravelled", s(o(t, "tripSummary"), "tripDistance"), "tripStartTime", s(t, "tripStartTime"), "tripId", s(t, "tripId"),
                "tripEndLon", s(t, "tripEndLong"), "tripStatus", s(t, "tripStatus"), "tripEndLat", s(t, "tripEndLat"),
                "tripEndTime", s(t, "tripEndTime"), "tripStartLat", s(t, "tripStartLat"), "tripStartLon", s(t, "tripStartLong"));
    }

    /** The dongle's live state; vehicleId is the car's number in the store. */
    private JsonObject dongleState(JsonObject v) {
        JsonObject st = o(v, "state");
        return obj("health", obj("coolantTemperature", s(st, "coolantTemp"), "coolantTemperatureMax", "120", "dtcEvents", new JsonArray()),
                "location", obj("address", s(st, "address"), "direction", s(st, "direction"), "latitude", s(st, "latitude"),
                        "longitude", s(st, "longitude"), "rpm", num(s(st, "rpm")), "speed", num(s(st, "speed")), "timeStamp", s(st, "time")),
                "tag", 0, "timeStamp", s(st, "time"), "vehicleId", a(db, "vehicles").asList().indexOf(v) + 1);
    }

    private JsonObject diaryView(JsonObject z) {
        JsonObject view = pick(z, "vinNumber", "zalveRelId", "tripName", "tripStartDate", "tripEndDate", "trips");
        JsonArray images = a(z, "images");
        put(view, "coverImageUrl", images.size() > 0 ? s(images.get(0).getAsJsonObject(), "imageUrl") : "");
        return view;
    }

    private JsonObject diary(JsonObject c, String id) {
        JsonObject z = find(a(db, "tripDiaries"), "zalveRelId", id);
        if (z == null) throw fail("Trip diary not found: " + id);
        car(c, s(z, "vinNumber"));
        return z;
    }

    private JsonObject alertAnswer(JsonObject vc, String op, String id, JsonObject single) {
        JsonObject ctl = vc.deepCopy();
        if (single != null) ctl.add("singleAlert", single);
        JsonArray idList = new JsonArray();
        if (!id.isEmpty()) idList.add(obj("id", integer(id, 0), "currentCommandStatus", "SUCCESS"));
        return obj("vehicleControl", ctl, "id", id.isEmpty() ? null : integer(id, 0), "operationType", op, "ids", idList);
    }

    /** Geofence and speed alerts: create, update or delete entries of a list by id. */
    private JsonElement alertList(Req r, String kind) {
        JsonObject c = auth(r), v = car(r, c);
        JsonObject vc = o(v, "alertSettings");
        String op = s(r.body, "operationType");
        JsonArray stored = a(vc, kind);
        String lastId = "";
        JsonObject in = o(r.body, "vehicleControl");
        if (in == null || a(in, kind).size() == 0) throw fail("No " + kind + " in the request");
        for (JsonElement e : a(in, kind)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String id = s(item, "id");
            if (op.equalsIgnoreCase("delete")) {
                if (!remove(stored, "id", id)) throw fail("Alert not found: " + id);
            } else if (id.isEmpty() || op.equalsIgnoreCase("create") || op.equalsIgnoreCase("add")) {
                id = String.valueOf(++ids);
                put(item, "id", Integer.parseInt(id));
                put(item, "currentCommandStatus", "SUCCESS");
                stored.add(item);
            } else {
                JsonObject old = find(stored, "id", id);
                if (old == null) throw fail("Alert not found: " + id);
                merge(old, item);
                put(old, "currentCommandStatus", "SUCCESS");
            }
            lastId = id;
        }
        return alertAnswer(vc, op, lastId, null);
    }

    /** Fuel and safe-time alerts: one object per vehicle, replaced or merged. */
    private JsonElement alertObject(Req r, String kind) {
        JsonObject c = auth(r), v = car(r, c);
        JsonObject vc = o(v, "alertSettings");
        JsonObject in = o(o(r.body, "vehicleControl"), kind);
        if (in == null) throw fail("No " + kind + " in the request");
        JsonObject old = o(vc, kind);
        if (old == null) {
            old = in.deepCopy();
            put(old, "id", ++ids);
            vc.add(kind, old);
        } else merge(old, in);
        return alertAnswer(vc, s(r.body, "operationType"), s(old, "id"), null);
    }

    private JsonObject recordCommand(Req r, JsonObject c, JsonObject v, String channel) {
        JsonObject cmd = obj("requestId", nextId("RQ"), "channel", channel, "vinNumber", s(v, "vinNumber"), "customerId", s(c, "customerId"),
                "commandType", s(r.body, "commandType"), "command", s(r.body, "command"), "deviceType", s(r.body, "deviceType"),
                "headerLoggedInCustomerId", r.h("loggedInCustomerId"), "headerCustomerId", r.h("customerId"),
                "headerProductOwnID", r.h("productOwnID"), "body", r.body.deepCopy(), "status", "SUCCESS",
                "time", fmt(new Date(), "dd-MM-yyyy hh:mm:ss a"));
        a(db, "commands").add(cmd);
        JsonObject st = o(v, "state");
        JsonObject remote = o(st, "remote");
        if (remote == null) st.add("remote", remote = new JsonObject());
        String key = s(cmd, "commandType").isEmpty() ? r.h("loggedInCustomerId") : s(cmd, "commandType");
        put(remote, key.isEmpty() ? channel : key, s(cmd, "command").isEmpty() ? r.h("customerId") : s(cmd, "command"));
        put(st, "lastRequestId", s(cmd, "requestId"));
        return cmd;
    }

    /** The car's lit lamps, as {key: {status, message}}. */
    private JsonObject warningLamps(JsonObject st) {
        JsonObject lamps = new JsonObject();
        JsonObject seeded = o(st, "warningLamps");
        if (seeded != null) for (String k : seeded.keySet()) lamps.add(k, obj("status", "ON", "message", s(seeded, k)));
        return lamps;
    }

    /**
     * The live document of a DTCU car, Firestore vehicleEvent/{vin}: its seeded doors, lights and windows; doors locked unless
     * the last lock command was "unlock", the boot open once a boot command opened it.
     */
    private void publishLive(JsonObject v) {
        if (!"DTCU".equals(s(v, "deviceType"))) return;
        JsonObject st = o(v, "state"), doors = o(st, "doors"), lights = o(st, "lights"), windows = o(st, "windows");
        String lock = "unlock".equals(s(o(st, "remote"), "CarLockUnlock")) ? "Unlock" : "Lock";
        String trunk = "unlock".equals(s(o(st, "remote"), "TrunkUnlock")) ? "Open" : s(doors, "trunk");
        JsonObject lamps = warningLamps(st);
        JsonObject data = obj("timestamp", s(st, "time"), "events", obj("eventStatus", "success", "eventsType", "dashboard"),
                "doorStatus", obj("firstRowDriver", obj("lockState", lock, "openState", s(doors, "firstRowDriver")),
                        "firstRowPassenger", obj("lockState", lock, "openState", s(doors, "firstRowPassenger")),
                        "secondRowDriver", obj("lockState", lock, "openState", s(doors, "secondRowDriver")),
                        "secondRowPassenger", obj("lockState", lock, "openState", s(doors, "secondRowPassenger")),
                        "hood", obj("openState", s(doors, "hood")), "trunk", obj("openState", trunk)),
                "lightStatus", obj("headlights", obj("lightState", s(lights, "headlights")), "fogLights", obj("lightState", s(lights, "fogLights")),
                        "brightLights", obj("lightState", s(lights, "brightLights"))),
                "windowStatus", obj("rearWindowRL", obj("closeState", s(windows, "rearWindowRL")), "rearWindowRR", obj("closeState", s(windows, "rearWindowRR")),
                        "frontWindowDR", obj("closeState", s(windows, "frontWindowDR")), "frontWindowAS", obj("closeState", s(windows, "frontWindowAS"))),
                "remoteEngineStart", obj("vehicleStartEvent", obj("resStatus", "IG OFF")), "iginationStatus", obj("tsuIG", s(st, "ignition")),
                "gpsData", obj("coordinate", obj("latitude", s(st, "latitude"), "longitude", s(st, "longitude"))), "warningLamps", lamps);
        FirebaseFirestore.put("vehicleEvent/" + s(v, "vinNumber"), gson.fromJson(obj("data", data), Map.class));
    }

    private JsonObject newOrder(JsonObject c, String vin, String kind) {
        JsonObject order = obj("orderId", nextId("ORD"), "customerId", s(c, "customerId"), "vinNumber", vin, "kind", kind, "paid", false);
        a(db, "orders").add(order);
        return order;
    }

    private JsonObject costParts(String cityCategory, String fuelType, String typeOfPm) {
        JsonObject sc = o(db, "serviceCost");
        JsonObject prices = o(sc, "parts");
        double factor = o(sc, "cityFactor").has(cityCategory) ? num(s(o(sc, "cityFactor"), cityCategory)) : 1.0;
        boolean found = false;
        for (JsonElement e : a(db, "serviceTypes")) found |= e.getAsString().equalsIgnoreCase(typeOfPm);
        if (!found) throw fail("Unknown service type: " + typeOfPm);
        JsonObject parts = new JsonObject();
        for (String k : prices.keySet()) {
            if (k.equals("sparkPlug") && fuelType.equalsIgnoreCase("Diesel")) continue;
            if (k.equals("fuelFilter") && !fuelType.equalsIgnoreCase("Diesel")) continue;
            put(parts, k, (int) Math.round(num(s(prices, k)) * factor));
        }
        put(parts, "labour", typeOfPm.toLowerCase().contains("free") ? 0 : (int) Math.round(num(s(sc, "labour")) * factor));
        return parts;
    }

    private JsonObject calculatedCost(Req r, boolean mineral) {
        JsonObject c = auth(r), v = car(r, c);
        String fuel = r.h("fuelType").isEmpty() ? s(v, "fuelType") : r.h("fuelType");
        JsonObject parts = costParts(r.h("cityCategory"), fuel, r.h("typeOfPm"));
        int oil = parts.remove("engineOil").getAsInt(), labour = parts.remove("labour").getAsInt(), sum = 0;
        for (String k : parts.keySet()) sum += parts.get(k).getAsInt();
        JsonObject out = parts.deepCopy();
        put(out, "labour", labour);
        if (mineral) {
            put(out, "engineOilMineral", oil);
            put(out, "totalPartsMineral", sum + oil);
            put(out, "finalOutputMineral", sum + oil + labour);
        } else {
            int syn = (int) Math.round(oil * 1.5), syn2 = (int) Math.round(oil * 1.8);
            put(out, "engineOilSynthetic", syn);
            put(out, "engineOilSynthetic2", syn2);
            put(out, "totalPartsSynthetic", sum + syn);
            put(out, "totalPartsSynthetic2", sum + syn2);
            put(out, "finalOutputSynthetic", sum + syn + labour);
            put(out, "finalOutputSynthetic2", sum + syn2 + labour);
        }
        return obj("calculatedCost", out);
    }

    // ------------------------------------------------------------------ the routes

    private void routes() {
        // ---- start and sign-in
        on("GET", "/bos/forceUpgradeV2", r -> {
            JsonObject app = o(db, "app");
            String version = r.h("appVersion");
            boolean force = !version.isEmpty() && older(version, s(app, "minVersion"));
            boolean update = !version.isEmpty() && !force && older(version, s(app, "latestVersion"));
            return obj("appUrl", s(app, "appUrl"), "screeDecription", s(app, "screeDecription"), "forceUpgrade", force, "inAppUpdate", update);
        });
        on("POST", "/bos/customer/verifyPrimaryContactNo", r -> {
            String mobile = s(r.body, "primaryMobileNo", "mobileNo", "mobileNumber"), email = s(r.body, "emailId", "email");
            if (mobile.isEmpty() && email.isEmpty()) throw fail("Please enter a valid mobile number or e-mail address");
            JsonObject c = customerByContact(mobile, email);
            String key = UUID.randomUUID().toString(), code = otp();
            otps.put(key, obj("otp", code, "mobile", mobile, "email", email));
            if (!mobile.isEmpty()) lastOtps.put(mobile, code);
            if (!email.isEmpty()) lastOtps.put(email, code);
            return obj("mpinStatus", c != null && !s(c, "mpin").isEmpty(), "key", key,
                    "customerId", c == null ? null : s(c, "customerId"), "customerCategory", c == null ? null : s(c, "customerCategory"));
        });
        on("POST", "/bos/authentication/verifyOtpPin", r -> {
            JsonObject pending = otps.get(s(r.body, "key"));
            if (pending == null) throw fail("OTP has expired. Please request a new one.");
            if (!s(pending, "otp").equals(s(r.body, "otp"))) throw fail("Invalid OTP");
            otps.remove(s(r.body, "key"));
            String mobile = s(pending, "mobile"), email = s(pending, "email");
            JsonObject c = customerByContact(mobile, email);
            JsonObject info;
            if (c != null) {
                if (!email.isEmpty() && !mobile.isEmpty()) put(c, "primaryMobileNo", mobile);
                verified.add(s(c, "customerId"));
                issue(r, s(c, "customerId"));
                info = obj("customerId", s(c, "customerId"), "customerCategory", s(c, "customerCategory"), "firstname", s(c, "firstName"),
                        "emailStatus", false, "registration", false);
            } else if (email.isEmpty()) {
                info = obj("customerId", null, "customerCategory", null, "firstname", "", "emailStatus", true, "registration", false);
            } else {
                info = obj("customerId", null, "customerCategory", null, "firstname", "", "emailStatus", false, "registration", true);
            }
            return obj("loginInfo", info, "otpStatus", "verified");
        });
        on("POST", "/bos/authentication/guestUser", r -> {
            String mobile = s(r.body, "primaryMobileNo", "mobileNo");
            if (mobile.isEmpty()) throw fail("Mobile number is required");
            JsonObject g = null;
            for (JsonElement e : a(db, "customers"))
                if (mobile.equals(s(e.getAsJsonObject(), "primaryMobileNo")) && "GUEST".equals(s(e.getAsJsonObject(), "customerCategory")))
                    g = e.getAsJsonObject();
            if (g == null) {
                g = obj("customerId", nextId("G"), "primaryMobileNo", mobile, "customerCategory", "GUEST", "userType", "GUEST",
                        "firstName", "Guest", "lastName", "", "email", "");
                a(db, "customers").add(g);
            }
            issue(r, s(g, "customerId"));
            return obj("customerId", s(g, "customerId"), "customerCategory", "GUEST", "customerType", "GUEST", "primaryMobileNo", mobile);
        });
        on("POST", "/bos/addCustomer", r -> {
            String first = s(r.body, "firstName"), last = s(r.body, "lastName"), email = s(r.body, "emailId", "email");
            String mobile = s(r.body, "primaryMobileNo", "mobileNo"), vin = s(r.body, "vinNumber", "vin"), engine = s(r.body, "engineNumber", "engineNo");
            if (first.isEmpty() || mobile.isEmpty() || vin.isEmpty() || engine.isEmpty()) throw fail("Please fill in name, mobile number, VIN and engine number");
            JsonObject existing = customerByContact(mobile, "");
            if (existing != null && !"GUEST".equals(s(existing, "customerCategory"))) throw fail("This mobile number is already registered");
            JsonObject v = carByVinEnd(vin);
            if (v == null || !engine.equalsIgnoreCase(s(v, "engineNumber"))) throw fail("VIN or engine number is not valid");
            if (!s(v, "primaryCustomerId").isEmpty()) throw fail("This vehicle is already registered");
            JsonObject c = obj("customerId", nextId("C"), "firstName", first, "lastName", last, "email", email, "primaryMobileNo", mobile,
                    "dateOfBirth", s(r.body, "dateOfBirth", "dob", "birthDate"), "customerCategory", "CUSTOMER", "userType", "Primary", "mpin", "");
            if (existing != null) a(db, "customers").remove(existing);
            a(db, "customers").add(c);
            put(v, "primaryCustomerId", s(c, "customerId"));
            verified.add(s(c, "customerId"));
            issue(r, s(c, "customerId"));
            return obj("addCustomer", obj("firstName", first, "lastName", last, "emailId", email, "primaryMobileNo", mobile,
                    "customerId", s(c, "customerId"), "customerType", "Primary", "customerCategory", "CUSTOMER"));
        });
        on("POST", "/bos/customer/createMpin", r -> {
            JsonObject c = customerByContact(s(r.body, "primaryMobileNo", "mobileNo"), s(r.body, "emailId", "email"));
            if (c == null) c = customerById(r.h("customerId"));
            if (c == null) throw fail("Customer not found");
            if (!verified.contains(s(c, "customerId"))) throw fail("Please verify your mobile number first");
            String mpin = r.h("mpin");
            if (!mpin.matches("\\d{4}")) throw fail("MPIN must be 4 digits");
            put(c, "mpin", mpin);
            verified.remove(s(c, "customerId"));
            issue(r, s(c, "customerId"));
            return loginData(c);
        });
        on("POST", "/bos/authentication/loginApi", r -> {
            JsonObject c = customerByContact(s(r.body, "primaryMobileNo", "mobileNo"), s(r.body, "emailId", "email"));
            if (c == null) c = customerById(r.h("customerId"));
            if (c == null) throw fail("Customer not found");
            if (s(c, "mpin").isEmpty()) throw fail("Please create your MPIN first");
            if (!s(c, "mpin").equals(r.h("mpin"))) throw fail("Invalid MPIN");
            issue(r, s(c, "customerId"));
            return loginData(c);
        });
        on("PUT", "/bos/customer/updateMpin", r -> {
            JsonObject c = auth(r);
            if (!s(c, "mpin").equals(r.h("oldMpin"))) throw fail("Old MPIN is not correct");
            if (!r.h("newMpin").matches("\\d{4}")) throw fail("MPIN must be 4 digits");
            put(c, "mpin", r.h("newMpin"));
            return loginData(c);
        });
        on("POST", "/bos/authentication/logout", r -> {
            auth(r);
            sessions.remove(r.h("Refreshtoken"));
            sessions.remove(r.h("accessToken"));
            return new JsonObject();
        });
        on("GET", "/bos/authentication/getRefreshToken", r -> {
            JsonObject c = auth(r);
            r.outHeaders.put("Refreshtoken", issue(null, s(c, "customerId"))[1]);
            return null;
        });
        on("POST", "/bos/authentication/pushNotificationToken", r -> {
            JsonObject c = auth(r);
            if (r.h("pnToken").isEmpty()) throw fail("Push token is required");
            JsonArray list = a(db, "pushTokens");
            remove(list, "pnToken", r.h("pnToken"));
            list.add(obj("customerId", s(c, "customerId"), "pnToken", r.h("pnToken"), "userAgent", r.h("userAgent")));
            return null;
        });
        on("POST", "/bos/firebase/create-custome-token", r -> {
            JsonObject c = auth(r);
            String token = "fb-" + UUID.randomUUID();
            a(db, "firebaseTokens").add(obj("customerId", s(c, "customerId"), "firebaseToken", token));
            r.outHeaders.put("firebaseToken", token);
            return null;
        });

        // ---- dashboard, remote, tracking
        on("POST", "/bos/tpi/gtc/operation/remote", r -> {
            JsonObject c = auth(r), v = car(r, c);
            if (!v.has("remoteAccess") || !v.get("remoteAccess").getAsBoolean()) throw fail("Remote operations are not available for this vehicle");
            JsonObject cmd = recordCommand(r, c, v, "remote");
            FirebaseFirestore.put("RemoteResult/" + s(v, "vinNumber") + "/requestId/" + s(cmd, "requestId"), gson.fromJson(
                    obj("eventStatus", "success", "eventsType", s(cmd, "commandType"), "requestId", s(cmd, "requestId"), "vinNumber", s(v, "vinNumber")), Map.class));
            publishLive(v);
            return obj("commandType", s(cmd, "commandType"), "requestId", s(cmd, "requestId"));
        });
        on("POST", "/bos/tpi/gtc/operation/dashboard", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject cmd = recordCommand(r, c, v, "dashboard");
            return obj("commandType", s(cmd, "commandType"), "requestId", s(cmd, "requestId"));
        });
        on("POST", "/bos/tpi/gtc/getLiveDashboard", r -> {
            JsonObject c = auth(r), v = car(r, c);
            return obj("vehiclecurstate", dongleState(v));
        });
        on("GET", "/bos/vehicle/dongleVehicleCurrentState", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject st = dongleState(v);
            List<JsonObject> trips = tripsOf(s(v, "vinNumber"));
            if (!trips.isEmpty()) {
                JsonObject t = trips.get(0);
                st.add("trip", obj("id", s(t, "tripId"), "name", s(t, "tripStartLocation") + " - " + s(t, "tripEndLocation"),
                        "startedOn", (double) time(t, "tripStartTime"), "endedOn", (double) time(t, "tripEndTime"), "deleted", false,
                        "averageSpeed", (int) num(s(o(t, "tripSummary"), "averageSpeed")), "totalMileage", (int) num(s(o(t, "tripSummary"), "tripDistance"))));
                put(st, "vehicleTripId", s(t, "tripId"));
            }
            return obj("responseDesc", "Vehicle state", "success", "true", "vehiclecurstate", st);
        });
        on("GET", "/bos/vehicle/dongleCurrentTripHistoryData", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject t = trip(s(v, "vinNumber"), r.h("tripId"));
            JsonArray result = new JsonArray();
            for (JsonElement p : a(t, "route"))
                result.add(obj("latitude", p.getAsJsonArray().get(0).getAsString(), "longitude", p.getAsJsonArray().get(1).getAsString()));
            return obj("result", result);
        });
        on("GET", "/bos/tpi/gtc/getLastVehicleLocation", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject st = o(v, "state");
            return obj("gpsData", gpsData(st), "vehicleParameter", vehicleParameter(st), "tripStatus", tripStatus(v), "vinNumber", s(v, "vinNumber"),
                    "engineMil", obj("tcuAcc", s(st, "ignition"), "meterIndicatorLowFuel", s(st, "lowFuel")));
        });
        on("GET", "/bos/tpi/gtc/liveTrackingData", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject st = o(v, "state");
            JsonObject ts = tripStatus(v);
            JsonArray data = new JsonArray();
            // the car's recent positions: the route of its latest trip, then where it stands now
            List<JsonObject> trips = tripsOf(s(v, "vinNumber"));
            JsonArray route = trips.isEmpty() ? new JsonArray() : a(trips.get(0), "route").deepCopy();
            JsonObject lamps = warningLamps(st);
            route.add(gson.toJsonTree(new String[]{s(st, "latitude"), s(st, "longitude")}));
            for (JsonElement p : route) {
                JsonObject at = st.deepCopy();
                put(at, "latitude", p.getAsJsonArray().get(0).getAsString());
                put(at, "longitude", p.getAsJsonArray().get(1).getAsString());
                data.add(obj("engineMil", obj("meterIndicatorLowFuel", s(st, "lowFuel"), "tcuAcc", s(st, "ignition")), "gpsData", gpsData(at),
                        "tripStatus", obj("tripId", s(ts, "tripId"), "tripStatus", s(ts, "tripStatus")), "vehicleParameter", vehicleParameter(st),
                        "vinNumber", s(v, "vinNumber"), "warningLamps", lamps));
            }
            return obj("trackingData", data);
        });
        on("GET", "/bos/tpi/gtc/getLastVehicleLocationData", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject st = o(v, "state");
            JsonArray contents = new JsonArray();
            contents.add(obj("reported_latitude", num(s(st, "latitude")), "reported_longitude", num(s(st, "longitude")),
                    "matched_latitude", num(s(st, "latitude")), "matched_longitude", num(s(st, "longitude")), "speed", (int) num(s(st, "speed")),
                    "timestamp", s(st, "time")));
            return obj("contents", contents);
        });
        on("GET", "/bos/tpi/gtc/particularTripHistory", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject t = trip(s(v, "vinNumber"), r.h("tripId"));
            JsonArray points = new JsonArray();
            for (JsonElement p : a(t, "route"))
                points.add(obj("matched_latitude", p.getAsJsonArray().get(0).getAsString(), "matched_longitude", p.getAsJsonArray().get(1).getAsString()));
            return obj("tripData", points);
        });
        on("GET", "/bos/getwarningLamp", r -> {
            JsonObject c = auth(r);
            car(r, c);
            JsonObject lamp = find(a(db, "warningLampInstructions"), "warningLampKey", r.h("warningLampKey"));
            if (lamp == null) throw fail("No instructions for this warning lamp");
            JsonArray providers = new JsonArray();
            for (JsonElement e : a(db, "callCenter"))
                if ("RSA".equals(s(e.getAsJsonObject(), "contactType"))) providers.add(pick(e.getAsJsonObject(), "SrevProvider", "contactNumber"));
            return obj("callCenter", obj("providers", providers), "warnngLamp", lamp.deepCopy());
        });
        on("GET", "/bos/setShareMyLocationUrl", r -> {
            JsonObject c = auth(r), v = car(r, c);
            String id = nextId("SH");
            a(db, "shares").add(obj("id", id, "vinNumber", s(v, "vinNumber"), "tripId", r.h("tripId"), "duration", r.h("duration")));
            return obj("url", base + "/share/location/" + id);
        });
        on("POST", "/bos/tpi/gtc/stolenVehicleTracking", r -> {
            JsonObject c = auth(r), v = car(r, c);
            if (!"DTCU".equals(s(v, "deviceType"))) throw fail("Stolen vehicle tracking is not available for this vehicle");
            String command = s(r.body, "command");
            if (command.isEmpty()) throw fail("Command is required");
            String status = command.equalsIgnoreCase("off") || command.toLowerCase().contains("stop") ? "stop" : "start";
            put(v, "svtStatus", status);
            JsonObject rec = obj("vinNumber", s(v, "vinNumber"), "requestId", nextId("SVT"), "trackingStatus", status, "command", command,
                    "responseBody", r.body.toString());
            a(db, "svt").add(rec);
            return rec.deepCopy();
        });
        on("GET", "/bos/tpi/gtc/trackingStatus", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject last = null;
            for (JsonElement e : a(db, "svt")) if (s(v, "vinNumber").equals(s(e.getAsJsonObject(), "vinNumber"))) last = e.getAsJsonObject();
            return last != null ? pick(last, "vinNumber", "requestId", "trackingStatus", "responseBody")
                    : obj("vinNumber", s(v, "vinNumber"), "requestId", "", "trackingStatus", s(v, "svtStatus"), "responseBody", "");
        });
        on("GET", "/bos/help/callCenter/getCallCenterNumber", r -> {
            // public numbers: guests ask too
            JsonArray providers = new JsonArray();
            // "Honda-121" (the app's help screens) asks for the helpline first, then roadside assistance
            String type = r.h("contactType");
            for (String t : type.equalsIgnoreCase("Honda-121") ? new String[]{"CUSTOMER_CARE", "RSA"} : new String[]{type})
                for (JsonElement e : a(db, "callCenter"))
                    if (t.isEmpty() || t.equalsIgnoreCase(s(e.getAsJsonObject(), "contactType")))
                        providers.add(pick(e.getAsJsonObject(), "SrevProvider", "contactNumber"));
            return obj("providers", providers);
        });
        on("GET", "/bos/help/feedbackUrl", r -> obj("feedbackUrl", base + "/feedback?customerId=" + s(auth(r), "customerId")));
        on("GET", "/bos/tpi/extermal/iWorkshop/getiWorkshopUrl", r -> {
            JsonObject c = auth(r), v = car(c, r.query.getOrDefault("vinId", ""));
            return obj("pageUrl", base + "/iworkshop?vinId=" + s(v, "vinNumber") + "&tag=" + r.query.getOrDefault("tag", ""));
        });

        // ---- trips and driving behaviour
        Handler completed = r -> {
            JsonObject c = auth(r), v = car(r, c);
            List<JsonObject> trips = tripsOf(s(v, "vinNumber"));
            Date from = date(r.h("tripStartDate")), to = date(r.h("tripEndDate"));
            if (from != null || to != null) {
                List<JsonObject> keep = new ArrayList<>();
                for (JsonObject t : trips) {
                    Date d = date(day(s(t, "tripStartTime")));
                    if (d != null && (from == null || !d.before(from)) && (to == null || !d.after(to))) keep.add(t);
                }
                trips = keep;
            }
            return tripPage(trips, integer(r.h("recordLimit"), 10), integer(r.h("pageNumber"), 1));
        };
        on("GET", "/bos/completedTripHistory", completed);
        on("GET", "/bos/tpi/dongleTripHistory", completed);
        on("POST", "/bos/deleteTripHistory", r -> {
            JsonObject c = auth(r);
            String id = r.h("tripHistoryId");
            for (JsonObject v : carsOf(c))
                for (JsonObject t : tripsOf(s(v, "vinNumber")))
                    if (id.equals(s(t, "tripHistoryId")) || id.equals(s(t, "tripId"))) {
                        a(db, "trips").remove(t);
                        return tripPage(tripsOf(s(v, "vinNumber")), 10, 1);
                    }
            throw fail("Trip not found: " + id);
        });
        on("GET", "/bos/drivingBehaviour/getLastMonthScore", r -> {
            JsonObject c = auth(r), v = car(r, c);
            List<JsonObject> trips = tripsOf(s(v, "vinNumber"));
            double eco = 0, safe = 0, avg = 0;
            for (JsonObject t : trips) {
                eco += num(s(t, "economyScore"));
                safe += num(s(t, "saftyScore"));
                avg += num(s(t, "dalreRen"));
            }
            int n = Math.max(trips.size(), 1);
            JsonArray msg = new JsonArray();
            msg.add(obj("message", trips.isEmpty() ? "No trips yet." : avg / n >= 80 ? "Great driving! Keep it up."
                    : "Brake gently and keep to the speed limit to raise your score."));
            return obj("month", trips.isEmpty() ? "" : fmt(new Date(time(trips.get(0), "tripStartTime")), "MMM yyyy"),
                    "economyScore", String.valueOf(Math.round(eco / n)), "saftyScore", String.valueOf(Math.round(safe / n)),
                    "avarageScore", String.valueOf(Math.round(avg / n)), "tripCount", String.valueOf(trips.size()), "message", msg);
        });
        on("GET", "/bos/drivingBehaviour/getLastMonthBehaviours", r -> {
            JsonObject c = auth(r), v = car(r, c);
            Map<String, Double> totals = new TreeMap<>();
            boolean count = "count".equalsIgnoreCase(r.h("scoreType")); // trips with the behaviour, else its total
            for (JsonObject t : tripsOf(s(v, "vinNumber")))
                for (Map.Entry<String, JsonElement> b : o(t, "behaviours").entrySet()) {
                    double n = num(b.getValue().getAsString());
                    totals.merge(b.getKey(), count ? (n > 0 ? 1 : 0) : n, Double::sum);
                }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Double> e : totals.entrySet()) out.add(obj("behaviour", e.getKey(), "value", (int) Math.round(e.getValue()), "color", e.getValue() > 0));
            return obj("behaviours", out);
        });
        on("GET", "/bos/drivingBehaviour/getDailyScore", r -> {
            JsonObject c = auth(r), v = car(r, c);
            Map<String, double[]> days = new LinkedHashMap<>();
            double all = 0;
            List<JsonObject> trips = tripsOf(s(v, "vinNumber"));
            for (JsonObject t : trips) {
                double[] d = days.computeIfAbsent(day(s(t, "tripStartTime")), k -> new double[2]);
                d[0] += num(s(t, "dalreRen"));
                d[1]++;
                all += num(s(t, "dalreRen"));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, double[]> e : days.entrySet()) out.add(obj("tripDay", e.getKey(), "avarageScore", (int) Math.round(e.getValue()[0] / e.getValue()[1])));
            return obj("dailyScore", out, "curMonthAvgScore", trips.isEmpty() ? 0 : (int) Math.round(all / trips.size()));
        });
        on("GET", "/bos/drivingBehaviour/getTripsWithBehaviours", r -> {
            JsonObject c = auth(r), v = car(r, c);
            String behaviour = r.h("behaviour"), duration = r.h("duration").toLowerCase();
            List<JsonObject> trips = tripsOf(s(v, "vinNumber"));
            long days = duration.contains("week") ? 7 : duration.contains("month") ? 30 : -1;
            long newest = trips.isEmpty() ? 0 : time(trips.get(0), "tripStartTime");
            JsonArray out = new JsonArray();
            double sum = 0;
            for (JsonObject t : trips) {
                if (days > 0 && newest - time(t, "tripStartTime") > days * 86400000L) continue;
                String value = s(o(t, "behaviours"), behaviour);
                if (value.isEmpty()) continue;
                sum += num(value);
                out.add(obj("behaviour", behaviour, "value", value, "tripId", s(t, "tripId"), "tripStartTime", s(t, "tripStartTime"), "tripEndTime", s(t, "tripEndTime")));
            }
            return obj("avgBehaviour", out.size() == 0 ? "0" : String.valueOf(round2(sum / out.size())), "trips", out);
        });
        on("GET", "/bos/drivingBehaviour/getSpecificTripSummary", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject t = trip(s(v, "vinNumber"), r.h("tripId"));
            JsonArray behaviours = new JsonArray();
            for (Map.Entry<String, JsonElement> b : o(t, "behaviours").entrySet()) behaviours.add(obj("name", b.getKey(), "value", b.getValue().getAsString()));
            JsonObject summary = pick(t, "tripId", "tripStartTime", "tripStartLocation", "tripEndTime", "tripEndLocation", "tripSummary",
                    "economyScore", "saftyScore", "dalreRen");
            put(summary, "avarageScore", s(t, "dalreRen"));
            summary.add("behavioures", behaviours);
            return obj("tripSummary", summary);
        });
        on("GET", "/bos/tpi/gtc/tripHistoryInsight", r -> {
            JsonObject c = auth(r), v = car(r, c);
            return obj("tripInsight", a(trip(s(v, "vinNumber"), r.h("tripId")), "insights").deepCopy());
        });

        // ---- planned trips and places
        on("POST", "/bos/tripPlan/createPlannedTrip", r -> {
            JsonObject c = auth(r);
            JsonObject b = r.body;
            if (s(b, "destinationLocationLat").isEmpty() || s(b, "startLocationLat").isEmpty() || date(s(b, "tripPlannedDateTime")) == null)
                throw fail("Start, destination and a valid date and time are required");
            JsonArray plans = a(db, "plannedTrips");
            JsonObject plan = find(plans, "plannedTripId", s(b, "plannedTripId"));
            if (plan != null && !s(c, "customerId").equals(s(plan, "customerId"))) plan = null;
            if (plan == null) {
                plan = obj("customerId", s(c, "customerId"), "plannedTripId", ++ids);
                plans.add(plan);
            }
            for (String k : new String[]{"destinationLocationLat", "destinationLocationLong", "startLocationLat", "startLocationLong",
                    "startLocationAddress", "endLocationAddress", "distance", "tripPlannedDateTime"}) put(plan, k, s(b, k));
            return plan.deepCopy();
        });
        on("GET", "/bos/tripPlan/getPlannedTrip", r -> {
            JsonObject c = auth(r);
            Date from = date(r.h("date"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : a(db, "plannedTrips")) {
                JsonObject p = e.getAsJsonObject();
                Date d = date(day(s(p, "tripPlannedDateTime")));
                if (s(c, "customerId").equals(s(p, "customerId")) && (from == null || d == null || !d.before(from))) list.add(p.deepCopy());
            }
            list.sort((x, y) -> Long.compare(time(x, "tripPlannedDateTime"), time(y, "tripPlannedDateTime")));
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return obj("plannedTrips", out);
        });
        on("POST", "/bos/tripPlan/deletePlannedTrip", r -> {
            JsonObject c = auth(r);
            JsonObject p = find(a(db, "plannedTrips"), "plannedTripId", r.h("plannedTripId"));
            if (p == null || !s(c, "customerId").equals(s(p, "customerId"))) throw fail("Planned trip not found");
            a(db, "plannedTrips").remove(p);
            return null;
        });
        on("POST", "/api/places/along_route", r -> {
            if (r.h("Authorization").isEmpty()) throw new Fail(401, 401, "Authorization required");
            r.raw = true;
            JsonArray out = new JsonArray();
            for (JsonElement e : a(db, "places"))
                if (s(r.body, "category").isEmpty() || s(r.body, "category").equals(s(e.getAsJsonObject(), "category"))) out.add(e.deepCopy());
            return obj("results", out);
        });

        // ---- trip diary
        Handler saveDiary = r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject b = r.body;
            if (s(b, "tripName").isEmpty()) throw fail("Trip name is required");
            JsonArray trips = strings(b.get("tripId"));
            for (JsonElement t : trips) trip(s(v, "vinNumber"), t.getAsString());
            JsonObject z = s(b, "zalveRelId").isEmpty() ? null : diary(c, s(b, "zalveRelId"));
            if (z == null) {
                z = obj("zalveRelId", nextId("Z"), "vinNumber", s(v, "vinNumber"), "images", new JsonArray());
                a(db, "tripDiaries").add(z);
            }
            put(z, "tripName", s(b, "tripName"));
            put(z, "tripStartDate", s(b, "tripStartDate"));
            put(z, "tripEndDate", s(b, "tripEndDate"));
            z.add("trips", trips);
            return obj("zalveRel", diaryView(z));
        };
        on("POST", "/bos/tpi/gtc/createZalveRel", saveDiary);
        on("GET", "/bos/tpi/gtc/getZalveRel", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonArray out = new JsonArray();
            for (JsonElement e : a(db, "tripDiaries"))
                if (s(v, "vinNumber").equals(s(e.getAsJsonObject(), "vinNumber"))) out.add(diaryView(e.getAsJsonObject()));
            return obj("zalveRel", out);
        });
        on("GET", "/bos/tpi/gtc/getZalveRelDetail", r -> {
            JsonObject z = diary(auth(r), r.h("zalveRelId"));
            JsonObject d = pick(z, "zalveRelId", "vinNumber", "tripName", "tripStartDate", "tripEndDate");
            JsonArray trips = new JsonArray();
            List<JsonObject> all = tripsOf(s(z, "vinNumber"));
            for (int i = all.size() - 1; i >= 0; i--) // in time order, the diary's first trip first
                if (a(z, "trips").contains(new JsonPrimitive(s(all.get(i), "tripId")))) trips.add(pick(all.get(i), TRIP));
            d.add("trips", trips);
            d.add("tripImages", a(z, "images").deepCopy());
            put(d, "mapUrl", base + "/map/zalverel/" + s(z, "zalveRelId"));
            return obj("zalveRel", d);
        });
        on("POST", "/bos/tpi/gtc/deleteZalveRel", r -> {
            JsonObject z = diary(auth(r), r.h("zalveRelId"));
            a(db, "tripDiaries").remove(z);
            return null;
        });
        on("POST", "/bos/tpi/gtc/insertImageUrl", r -> {
            JsonObject z = diary(auth(r), r.h("zalveRelId"));
            if (r.files.isEmpty()) throw fail("No image in the request");
            String url = store(r.files.get(0), "trip-");
            JsonObject img = obj("zalveRelId", s(z, "zalveRelId"), "imageId", nextId("IMG"), "imageUrl", url, "imageThumbnailUrl", url,
                    "imageLat", s(r.body, "imageLat"), "imageLong", s(r.body, "imageLong"), "imageTimeStamp", s(r.body, "imageTimeStamp"),
                    "localIdentifier", s(r.body, "localIdentifier"));
            a(z, "images").add(img);
            return img.deepCopy();
        });
        on("POST", "/bos/tpi/gtc/deleteImageUrl", r -> {
            JsonObject z = diary(auth(r), r.h("zalveRelId"));
            JsonArray failed = new JsonArray();
            for (JsonElement id : strings(r.body.has("imageId") ? r.body.get("imageId") : r.body.get("imageIds")))
                if (!remove(a(z, "images"), "imageId", id.getAsString())) failed.add(id.getAsString());
            return obj("failed", failed);
        });
        on("GET", "/bos/tpi/gtc/shareTrip", r -> {
            JsonObject z = diary(auth(r), r.h("zalveRelId"));
            String id = nextId("SH");
            a(db, "shares").add(obj("id", id, "zalveRelId", s(z, "zalveRelId")));
            return obj("url", base + "/share/diary/" + id);
        });

        // ---- alerts
        on("GET", "/bos/notification/viewAlertSetting", r -> {
            JsonObject c = auth(r), v = car(r, c);
            return obj("vehicleControl", o(v, "alertSettings").deepCopy(), "operationType", "view");
        });
        on("POST", "/bos/notification/geofenceAlertSetting", r -> alertList(r, "geoFences"));
        on("POST", "/bos/notification/speedAlertSetting", r -> alertList(r, "speedAlerts"));
        on("POST", "/bos/notification/fuelAlertSetting", r -> alertObject(r, "fuelAlerts"));
        on("POST", "/bos/notification/safeTimeAlertSetting", r -> alertObject(r, "safetimeAlerts"));
        on("POST", "/bos/notification/engineAlertSetting", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject vc = o(v, "alertSettings");
            JsonElement in = o(r.body, "vehicleControl") == null ? null : o(r.body, "vehicleControl").get("engineAlerts");
            JsonArray items = in == null ? new JsonArray() : in.isJsonArray() ? in.getAsJsonArray() : new JsonArray();
            if (in != null && in.isJsonObject()) items.add(in);
            if (items.size() == 0) throw fail("No engine alert in the request");
            JsonObject last = null;
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                last = find(a(vc, "engineAlerts"), "alertType", s(item, "alertType"));
                if (last == null) a(vc, "engineAlerts").add(last = new JsonObject());
                merge(last, item);
                if (s(last, "id").isEmpty()) put(last, "id", ++ids);
            }
            return alertAnswer(vc, s(r.body, "operationType"), s(last, "id"), last.deepCopy());
        });
        on("POST", "/bos/notification/valetAlertSetting", r -> {
            JsonObject c = auth(r), v = car(r, c);
            o(v, "alertSettings").add("valetAlert", r.body.deepCopy());
            return r.body.deepCopy();
        });
        Handler alertHistory = r -> {
            JsonObject c = auth(r);
            String type = s(r.body, "notificationType");
            int limit = integer(s(r.body, "recordLimit"), 10), pageNo = integer(s(r.body, "pageNumber"), 1);
            List<String> vins = new ArrayList<>();
            for (JsonObject v : carsOf(c)) vins.add(s(v, "vinNumber"));
            JsonArray asked = strings(r.body.get("vinNumber")), filters = strings(r.body.get("filterType"));
            if (asked.size() > 0) vins.removeIf(vin -> !asked.contains(new JsonPrimitive(vin)));
            boolean allTypes = filters.size() == 0 || filters.contains(new JsonPrimitive("all"));
            List<JsonObject> alerts = new ArrayList<>(), reminders = new ArrayList<>();
            boolean wantsReminders = type.isEmpty() || type.toLowerCase().contains("remind");
            for (JsonElement e : a(db, "alerts")) {
                JsonObject al = e.getAsJsonObject();
                if (vins.contains(s(al, "vinNumber")) && !type.toLowerCase().contains("remind") && (type.isEmpty() || type.equalsIgnoreCase(s(al, "notificationType"))
                        || type.equalsIgnoreCase(s(al, "notificationFeature"))) && (allTypes || filters.contains(new JsonPrimitive(s(al, "notificationFeature")))))
                    alerts.add(al.deepCopy());
            }
            for (JsonElement e : a(db, "reminders"))
                if (wantsReminders && vins.contains(s(e.getAsJsonObject(), "vinNumber"))) reminders.add(e.getAsJsonObject().deepCopy());
            alerts.sort((x, y) -> Long.compare(time(y, "eventstartTime"), time(x, "eventstartTime")));
            int total = pages(Math.max(alerts.size(), reminders.size()), limit);
            JsonObject out = obj("alertHistory", page(alerts, limit, pageNo), "reminderHistory", page(reminders, limit, pageNo));
            put(out, "totalPageNo", r.path.contains("dongle") ? (Object) String.valueOf(total) : total);
            return out;
        };
        on("POST", "/bos/alert/alertHistory", alertHistory);
        on("POST", "/bos/alert/dongleAlertHistory", alertHistory);

        // ---- profile, emergency contacts, secondary owners
        on("GET", "/bos/customer/viewCustomerProfile", r -> {
            JsonObject c = auth(r);
            JsonArray cars = new JsonArray();
            for (JsonObject v : carsOf(c))
                cars.add(pick(v, "vinNumber", "vehRegNumber", "engineNumber", "model", "variant", "color", "deviceType", "deviceId", "productOwnId",
                        "globalId", "dealerCode", "dealerName", "vehSaleDate"));
            return obj("customerDetails", pick(c, PROFILE), "secondaryOwner", a(c, "secondaryOwner").deepCopy(), "vehicleDetails", cars);
        });
        on("PUT", "/bos/customer/updateCustomerProfile", r -> {
            JsonObject c = auth(r);
            JsonObject in = o(r.body, "customerDetails");
            if (in == null) throw fail("customerDetails is required");
            if (in.has("firstName") && s(in, "firstName").isEmpty()) throw fail("First name is required");
            merge(c, pick(in, PROFILE_EDITABLE));
            return null;
        });
        on("GET", "/bos/getState", r -> {
            auth(r);
            return obj("state", a(db, "states").deepCopy());
        });
        on("POST", "/bos/customer/emergencyContact", r -> {
            JsonObject c = auth(r);
            String op = s(r.body, "operationType", "operation");
            JsonObject in = o(r.body, "emergencyContact", "emergencycontact");
            if (in == null) throw fail("emergencyContact is required");
            JsonArray list = a(c, "emergencyContact");
            String id = s(in, "emergencyId");
            if (op.equalsIgnoreCase("delete")) {
                if (!remove(list, "emergencyId", id)) throw fail("Emergency contact not found");
                return obj("emergencyContact", obj("emergencyId", integer(id, 0)));
            }
            if (s(in, "emergencyName").isEmpty() || !s(in, "emergencyContactNo").matches("\\d{10}")) throw fail("Enter a name and a 10-digit number");
            JsonObject contact = find(list, "emergencyId", id);
            if (contact == null) {
                if (op.equalsIgnoreCase("update")) throw fail("Emergency contact not found");
                int max = 0;
                for (JsonElement e : list) max = Math.max(max, integer(s(e.getAsJsonObject(), "emergencyId"), 0));
                list.add(contact = obj("emergencyId", max + 1));
            }
            put(contact, "emergencyName", s(in, "emergencyName"));
            put(contact, "emergencyContactNo", s(in, "emergencyContactNo"));
            return obj("emergencyContact", contact.deepCopy());
        });
        on("POST", "/bos/customer/seconderyOwner", r -> {
            JsonObject c = auth(r);
            String op = s(r.body, "operationType");
            JsonObject in = o(r.body, "secondaryOwner");
            if (in == null) throw fail("secondaryOwner is required");
            JsonArray list = a(c, "secondaryOwner");
            String id = s(in, "secCustomerId");
            if (op.equalsIgnoreCase("delete")) {
                if (!remove(list, "secCustomerId", id)) throw fail("Secondary owner not found");
                return obj("secondaryOwner", obj("secCustomerId", id));
            }
            if (s(in, "secFirstName").isEmpty() || s(in, "secMobileNo").isEmpty()) throw fail("Name and mobile number are required");
            JsonObject owner = find(list, "secCustomerId", id);
            if (owner == null) {
                if (op.equalsIgnoreCase("update")) throw fail("Secondary owner not found");
                list.add(owner = obj("secCustomerId", nextId("S")));
            }
            in.remove("secCustomerId");
            merge(owner, in);
            return obj("secondaryOwner", owner.deepCopy());
        });
        on("POST", "/bos/customer/uploadProfileImage", r -> {
            JsonObject c = auth(r);
            if (r.files.isEmpty()) throw fail("No image in the request");
            String url = store(r.files.get(0), "profile-");
            put(c, "profilePictureUrl", url);
            return obj("imageUrl", url);
        });
        on("POST", "/bos/customer/deleteProfileImage", r -> {
            JsonObject c = auth(r);
            if (!r.h("imageUrl").isEmpty() && !r.h("imageUrl").equals(s(c, "profilePictureUrl"))) throw fail("Image not found");
            put(c, "profilePictureUrl", "");
            return null;
        });
        on("POST", "/bos/sendOtpToEmail", r -> {
            auth(r);
            String email = s(r.body, "emailId", "email");
            if (!email.matches("^[\\w.-]+@([\\w\\-]+\\.)+[A-Za-z]{2,4}$")) throw fail("Please enter a valid e-mail address");
            String key = UUID.randomUUID().toString(), code = otp();
            otps.put(key, obj("otp", code, "email", email));
            lastOtps.put(email, code);
            return obj("key", key, "generatedOtp", code);
        });
        on("POST", "/bos/updateEmail", r -> {
            JsonObject c = auth(r);
            JsonObject pending = otps.get(s(r.body, "key"));
            if (pending == null || !s(pending, "otp").equals(s(r.body, "otp"))) throw fail("Invalid OTP");
            if (!s(pending, "email").equalsIgnoreCase(s(r.body, "emailId"))) throw fail("The e-mail address does not match the OTP");
            otps.remove(s(r.body, "key"));
            put(c, "email", s(r.body, "emailId"));
            return new JsonObject();
        });

        // ---- my car, devices, fuel log, policy
        on("GET", "/bos/myCar/getMyCarDetails", r -> {
            JsonObject c = auth(r);
            return o(car(r, c), "myCarDetails").deepCopy();
        });
        on("POST", "/bos/myCar/addDliteVin", r -> {
            JsonObject c = auth(r);
            JsonObject v = carByVinEnd(r.h("vinNumber"));
            if (v == null || !r.h("engineNumber").equalsIgnoreCase(s(v, "engineNumber"))) throw fail("VIN or engine number is not valid");
            if (s(c, "customerId").equals(s(v, "primaryCustomerId"))) throw fail("This car is already in your account");
            if (!s(v, "primaryCustomerId").isEmpty()) throw fail("This car is registered to another customer");
            put(v, "primaryCustomerId", s(c, "customerId"));
            JsonObject out = pick(v, "vinNumber", "vehRegNumber", "engineNumber", "model", "variant", "color", "deviceType", "fuelType", "dealerCode",
                    "dealerName", "vehSaleDate");
            put(out, "customerId", s(c, "customerId"));
            return out;
        });
        on("GET", "/bos/getDiscount", r -> {
            auth(r);
            return o(db, "discount").deepCopy();
        });
        on("GET", "/bos/tpi/hweb/getBuzzDetails", r -> {
            JsonObject c = auth(r);
            String category = r.h("customerCategory");
            JsonArray out = new JsonArray();
            for (JsonElement e : a(db, "buzz")) {
                JsonObject b = e.getAsJsonObject();
                if (!category.isEmpty() && !"ALL".equals(s(b, "recipientType")) && !category.equalsIgnoreCase(s(b, "recipientType"))) continue;
                JsonObject view = b.deepCopy();
                view.remove("viewedBy");
                boolean seen = false;
                for (JsonElement id : a(b, "viewedBy")) seen |= id.getAsString().equals(s(c, "customerId"));
                put(view, "viewStatus", seen ? 1 : 0);
                out.add(view);
            }
            return obj("buzzDetails", out);
        });
        on("POST", "/bos/updateBuzzViewStatus", r -> {
            JsonObject c = auth(r);
            JsonObject b = find(a(db, "buzz"), "buzzId", s(r.body, "buzzId"));
            if (b == null) throw fail("Offer not found");
            JsonArray seen = a(b, "viewedBy");
            seen.remove(new com.google.gson.JsonPrimitive(s(c, "customerId")));
            if (integer(s(r.body, "viewStatus"), 0) != 0) seen.add(s(c, "customerId"));
            return null;
        });
        on("GET", "/bos/tpi/hweb/getBannerDetails", r -> {
            auth(r);
            return obj("bannerDetails", a(db, "banners").deepCopy());
        });
        on("GET", "/bos/tpi/hweb/getExploreList", r -> {
            auth(r);
            return obj("getExploreList", a(db, "explore").deepCopy());
        });
        on("GET", "/bos/deviceOperation/paymentToken", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject order = newOrder(c, s(v, "vinNumber"), "subscription");
            return obj("url", base + "/payment/renew?orderId=" + s(order, "orderId"), "vin", s(v, "vinNumber"));
        });
        on("GET", "/bos/deviceOperation/devices", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject device = o(v, "device");
            if (device == null) throw fail("No device is linked to this vehicle");
            JsonObject out = device.deepCopy();
            put(out, "vin", s(v, "vinNumber"));
            return out;
        });
        on("GET", "/bos/deviceOperation/unusedsubscriptions", r -> {
            JsonObject c = auth(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : a(c, "subscriptions"))
                if (!e.getAsJsonObject().get("used").getAsBoolean()) out.add(pick(e.getAsJsonObject(), "id", "validityInDays", "code"));
            return obj("unusedsubscriptions", out);
        });
        on("POST", "/bos/deviceOperation/usersubscriptions/associatedevice", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject sub = find(a(c, "subscriptions"), "id", r.h("subscriptionId"));
            if (sub == null || sub.get("used").getAsBoolean()) throw fail("Subscription is not available");
            put(sub, "used", true);
            put(sub, "vinNumber", s(v, "vinNumber"));
            return obj("responseDesc", "Subscription linked to " + s(v, "vehRegNumber"), "success", "true");
        });
        on("POST", "/bos/deviceOperation/addDevice", r -> {
            JsonObject c = auth(r), v = car(r, c);
            if (s(r.body, "serialNumber").isEmpty()) throw fail("Serial number is required");
            v.add("device", obj("id", nextId("DEV"), "serialNumber", s(r.body, "serialNumber"), "name", s(r.body, "name"), "status", "ACTIVE",
                    "vinLinkageStatus", "LINKED"));
            put(v, "deviceType", "Dongle"); // a car with a device linked is a dongle car
            put(v, "deviceId", s(o(v, "device"), "id"));
            return null;
        });
        on("GET", "/bos/myCar/getIxroVia", r -> {
            JsonObject c = auth(r), v = car(r, c);
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement e : a(v, "fuelLogs")) logs.add(e.getAsJsonObject());
            logs.sort((x, y) -> Double.compare(num(s(x, "OdometerReading")), num(s(y, "OdometerReading"))));
            JsonArray out = new JsonArray();
            double prev = -1;
            for (JsonObject l : logs) {
                double odo = num(s(l, "OdometerReading")), litres = num(s(l, "litresOfFuel")), amount = num(s(l, "fuelAmount"));
                double dist = prev < 0 ? 0 : odo - prev;
                prev = odo;
                JsonObject view = l.deepCopy();
                put(view, "fuelAmount", s(l, "fuelAmount"));
                put(view, "litresOfFuel", s(l, "litresOfFuel"));
                put(view, "distanceTravelled", (int) dist);
                put(view, "ratePerLitre", litres > 0 ? round2(amount / litres) : 0);
                put(view, "mileage", litres > 0 && dist > 0 ? String.valueOf(round2(dist / litres)) : "0");
                out.add(view);
            }
            return obj("ixroVia", out.size() == 0 ? null : out); // no entries: the app's empty path
        });
        on("POST", "/bos/myCar/createIxroVia", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject log = fuelLog(r.body);
            put(log, "id", ++ids);
            a(v, "fuelLogs").add(log);
            return null;
        });
        on("POST", "/bos/myCar/deleteIxroVia", r -> {
            JsonObject c = auth(r), v = car(r, c);
            if (!remove(a(v, "fuelLogs"), "id", r.h("id"))) throw fail("Fuel log not found");
            return null;
        });
        on("PUT", "/bos/myCar/updateIxroVia", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject log = find(a(v, "fuelLogs"), "id", r.h("id"));
            if (log == null) throw fail("Fuel log not found");
            merge(log, fuelLog(r.body));
            JsonObject out = log.deepCopy();
            out.remove("id");
            return out;
        });
        on("GET", "/bos/myCar/getIxroViaGraph", r -> {
            JsonObject c = auth(r), v = car(r, c);
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement e : a(v, "fuelLogs")) logs.add(e.getAsJsonObject());
            logs.sort((x, y) -> Double.compare(num(s(x, "OdometerReading")), num(s(y, "OdometerReading"))));
            Map<String, double[]> months = new LinkedHashMap<>(); // amount, litres, kms
            double prev = -1;
            for (JsonObject l : logs) {
                Date d = date(s(l, "fuelFillDate"));
                double[] m = months.computeIfAbsent(d == null ? "" : fmt(d, "MM-yyyy"), k -> new double[3]);
                m[0] += num(s(l, "fuelAmount"));
                m[1] += num(s(l, "litresOfFuel"));
                double odo = num(s(l, "OdometerReading"));
                if (prev >= 0) m[2] += odo - prev;
                prev = odo;
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, double[]> e : months.entrySet()) {
                double[] m = e.getValue();
                Date d = date("01-" + e.getKey());
                out.add(obj("fuelAmount", m[0], "litresOfFuel", m[1], "fuelFillByMonth", e.getKey(), "kmsDriven", (int) m[2],
                        "mileage", m[1] > 0 ? round2(m[2] / m[1]) : 0, "costPerKm", m[2] > 0 ? round2(m[0] / m[2]) : 0,
                        "month", d == null ? e.getKey() : fmt(d, "MMM")));
            }
            return obj("ixroVia", out);
        });
        on("PUT", "/bos/myCar/updatePolicyEndDateExternal", r -> {
            JsonObject c = auth(r), v = car(r, c);
            String end = s(r.body, "policyEndDateExternal");
            if (date(end) == null) throw fail("Please enter a valid policy end date");
            JsonObject ins = o(o(v, "myCarDetails"), "InsuranceDetails");
            put(ins, "insuranceEndDate", end);
            put(ins, "policyEndDate", end);
            put(ins, "updateStatus", "Y");
            return null;
        });
        on("PUT", "/bos/myCar/updatePucDetails", r -> {
            JsonObject c = auth(r), v = car(r, c);
            String end = s(r.body, "pucEndDate");
            if (date(end) == null) throw fail("Please enter a valid PUC end date");
            JsonObject puc = o(o(v, "myCarDetails"), "PUCDetails");
            put(puc, "pucEndDate", end);
            put(puc, "pucCompanyName", s(r.body, "pucCompanyName"));
            put(puc, "updateStatus", "Y");
            return null;
        });

        // ---- extended warranty, roadside assistance, payment
        on("GET", "/bos/ew/getEwDetails", r -> {
            JsonObject c = auth(r);
            car(r, c);
            double pct = num(s(o(db, "discount"), "discountOnEw"));
            JsonArray prices = new JsonArray();
            for (JsonElement e : a(db, "ewPlans")) {
                JsonObject p = e.getAsJsonObject();
                double mrp = num(s(p, "mrp")), off = round2(mrp * pct / 100);
                prices.add(obj("pkgName", s(p, "pkgName"), "mrp", mrp, "discountAmount", off, "discountedPrice", round2(mrp - off), "policySlab", s(p, "policySlab")));
            }
            return obj("discountPercent", (int) pct, "priceList", prices);
        });
        on("GET", "/bos/rsa/getProviderDetails", r -> {
            JsonObject c = auth(r);
            car(r, c);
            double pct = num(s(o(db, "discount"), "discountOnRsa"));
            JsonArray prices = new JsonArray(), providers = new JsonArray();
            for (JsonElement e : a(db, "rsaPlans")) {
                JsonObject p = e.getAsJsonObject();
                double mrp = num(s(p, "mrp")), off = round2(mrp * pct / 100);
                prices.add(obj("mrp", s(p, "mrp"), "discountedPrice", round2(mrp - off), "discountAmount", off, "scheme", s(p, "scheme")));
            }
            for (JsonElement e : a(db, "rsaProviders")) providers.add(obj("providerName", e.getAsString()));
            return obj("rsaProviders", providers, "priceList", prices, "discountPercent", (int) pct);
        });
        on("GET", "/bos/customer/getAddress", r -> {
            JsonObject c = auth(r), v = car(r, c);
            String address = String.join(", ", s(c, "address"), s(c, "city"), s(c, "state") + " " + s(c, "pinCode")).trim();
            return obj("addressDetails", obj("mobileAddress", address, "address", s(c, "address"), "city", s(c, "city"), "state", s(c, "state"),
                    "pinCode", s(c, "pinCode"), "mobileNo", s(c, "primaryMobileNo"), "emailId", s(c, "email")), "vehSaleDate", s(v, "vehSaleDate"));
        });
        on("POST", "/bos/payment/orderDetail", r -> {
            JsonObject c = auth(r), v = car(r, c);
            return obj("orderId", s(newOrder(c, s(v, "vinNumber"), "policy"), "orderId"));
        });
        on("POST", "/bos/payment/v2/generateChecksum", r -> {
            JsonObject c = auth(r);
            JsonObject order = find(a(db, "orders"), "orderId", s(r.body, "orderId"));
            if (order == null || !s(c, "customerId").equals(s(order, "customerId"))) throw fail("Order not found");
            if (num(s(r.body, "transactionAmount")) <= 0) throw fail("Amount is not valid");
            put(order, "amount", s(r.body, "transactionAmount"));
            String checksum = hash(s(r.body, "orderId") + "|" + s(r.body, "transactionAmount") + "|" + s(r.body, "MID") + "|" + s(r.body, "marchantKey"));
            put(order, "checksum", checksum);
            return obj("checksum", checksum, "txnToken", hash(checksum + s(order, "orderId")).substring(0, 32));
        });
        on("POST", "/bos/payment/getTransactionStatus", r -> {
            auth(r);
            r.raw = true;
            JsonObject order = find(a(db, "orders"), "orderId", s(r.body, "ORDERID", "orderId"));
            boolean paid = order != null && order.get("paid").getAsBoolean();
            return obj("ORDERID", s(r.body, "ORDERID", "orderId"), "STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE",
                    "RESPMSG", order == null ? "Order not found" : paid ? "Txn Success" : "Payment not completed",
                    "TXNAMOUNT", s(order, "amount"));
        });
        on("GET", "/bos/service/getTransactionStatus", r -> {
            JsonObject c = auth(r), v = car(r, c);
            String type = r.h("historyType");
            JsonArray out = new JsonArray();
            for (JsonElement e : a(db, "purchases")) {
                JsonObject p = e.getAsJsonObject();
                if (s(v, "vinNumber").equals(s(p, "vinNumber")) && (type.isEmpty() || type.equalsIgnoreCase("ALL") || type.equalsIgnoreCase(s(p, "historyType"))))
                    out.add(p.deepCopy());
            }
            return obj("transactionStatus", out);
        });
        Handler serviceInformation = r -> {
            JsonObject c = auth(r);
            String op = s(r.body, "operationName");
            JsonObject b = o(r.body, "reqBody");
            if (b == null) throw fail("reqBody is required");
            String vin = r.h("vinNumber").isEmpty() ? s(b, "vinNumber") : r.h("vinNumber");
            if (op.equals("getLastServiceHistory")) return lastService(r, vin.isEmpty() ? null : car(c, vin));
            if (op.endsWith("Get")) return booking(car(c, vin));
            if (b.has("ServiceDate") || b.has("BookingId")) return book(car(c, vin), b);
            if (b.has("programType") || b.has("serviceProvider") || b.has("policySlab")) return purchase(c, car(c, vin), b, op);
            if (op.equals("GetInvoiceAmt")) return maintenance(car(c, vin));
            JsonArray history = new JsonArray();
            if (!vin.isEmpty()) a(car(c, vin), "serviceHistory").forEach(e -> history.add(e.deepCopy()));
            if (b.has("emailId") || b.has("PolicyName")) a(db, "emails").add(obj("customerId", s(c, "customerId"), "operationName", op, "reqBody", b.deepCopy()));
            return obj("serviceHistory", history);
        };
        on("POST", "/bos/dlite/serviceinformation", serviceInformation);
        on("POST", "/bos/dlite/serviceInformation", serviceInformation);

        // ---- service booking and cost
        on("GET", "/bos/dealer/dealerinfo", r -> dealers(r, false));
        on("GET", "/bos/dealer/dealerInfoWithMerchant", r -> dealers(r, true));
        on("GET", "/bos/service/getServiceRemarks", r -> {
            auth(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : a(db, "remarks")) out.add(obj("remark", e.getAsString()));
            return obj("remarks", out);
        });
        on("GET", "/bos/serviceCost/serviceCity", r -> {
            auth(r);
            return obj("city", a(db, "serviceCities").deepCopy());
        });
        on("GET", "/bos/serviceCost/serviceType", r -> {
            JsonObject c = auth(r);
            car(r, c);
            JsonArray out = new JsonArray();
            for (JsonElement e : a(db, "serviceTypes")) out.add(obj("typeOfPm", e.getAsString()));
            return obj("serviceTime", out);
        });
        on("GET", "/bos/serviceCost/getVas", r -> {
            auth(r);
            return obj("vas", a(db, "vas").deepCopy());
        });
        on("GET", "/bos/serviceCost/calculateCost", r -> calculatedCost(r, r.h("oilType").toLowerCase().contains("mineral")));
        on("POST", "/bos/serviceCost/v2/calculateCost", r -> {
            JsonObject c = auth(r), v = car(r, c);
            JsonObject parts = costParts(r.h("cityCategory"), s(v, "fuelType"), r.h("typeOfPm"));
            int labour = parts.remove("labour").getAsInt();
            if (r.h("oilType").toLowerCase().contains("synthetic")) put(parts, "engineOil", (int) Math.round(parts.get("engineOil").getAsInt() * 1.5));
            JsonArray partList = new JsonArray(), vasList = new JsonArray();
            double partsCost = 0, vasCost = 0;
            for (String k : parts.keySet()) {
                partList.add(obj("part", k, "cost", parts.get(k).getAsString()));
                partsCost += parts.get(k).getAsInt();
            }
            for (JsonElement want : strings(r.body.get("vas"))) {
                JsonObject vas = find(a(db, "vas"), "labourCode", want.getAsString());
                if (vas == null) vas = find(a(db, "vas"), "name", want.getAsString());
                if (vas == null) throw fail("Unknown service: " + want.getAsString());
                vasList.add(obj("name", s(vas, "name"), "cost", (int) num(s(vas, "standardPrice")), "labourCode", s(vas, "labourCode")));
                vasCost += num(s(vas, "standardPrice"));
            }
            JsonObject d = o(db, "discount");
            double discount = round2(labour * num(s(d, "discountOnLabourServices")) / 100 + vasCost * num(s(d, "discountOnValueAddedServices")) / 100);
            double total = partsCost + labour + vasCost;
            return obj("parts", partList, "partsCost", partsCost, "labourCost", (double) labour, "vas", vasList, "vasCost", vasCost,
                    "totalCost", total, "discount", discount, "finalCost", round2(total - discount));
        });

        // ---- FAQ
        on("GET", "/bos/faq/getCategories", r -> {
            auth(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : a(db, "faqCategories")) {
                JsonObject cat = e.getAsJsonObject();
                if (!r.h("deviceType").isEmpty() && !"ALL".equals(s(cat, "deviceType")) && !r.h("deviceType").equalsIgnoreCase(s(cat, "deviceType"))) continue;
                JsonArray subs = new JsonArray();
                for (JsonElement sub : a(cat, "subCategories")) subs.add(pick(sub.getAsJsonObject(), "subCategoryId", "subCategoryName"));
                out.add(obj("categoryId", s(cat, "categoryId"), "categoryName", s(cat, "categoryName"), "subCategories", subs));
            }
            return obj("categories", out);
        });
        on("GET", "/bos/faq/getQuestions", r -> {
            auth(r);
            for (JsonElement e : a(db, "faqCategories")) {
                JsonObject sub = find(a(e.getAsJsonObject(), "subCategories"), "subCategoryId", r.h("subCategoryId"));
                if (sub != null) return obj("questions", a(sub, "questions").deepCopy());
            }
            throw fail("FAQ topic not found");
        });
        on("GET", "/bos/faq/search", r -> {
            auth(r);
            String word = r.h("keyword").toLowerCase();
            JsonArray out = new JsonArray();
            if (!word.isEmpty()) for (JsonElement e : a(db, "faqCategories"))
                for (JsonElement sub : a(e.getAsJsonObject(), "subCategories"))
                    for (JsonElement q : a(sub.getAsJsonObject(), "questions"))
                        if ((s(q.getAsJsonObject(), "question") + " " + s(q.getAsJsonObject(), "answer")).toLowerCase().contains(word)) out.add(q.deepCopy());
            return obj("results", out);
        });
        on("POST", "/bos/faq/callBack", r -> {
            JsonObject c = auth(r);
            JsonArray attachments = new JsonArray();
            for (Part p : r.files) attachments.add(store(p, "faq-"));
            JsonObject ticket = obj("ticketId", nextId("TKT"), "customerId", s(c, "customerId"), "vinNumber", r.h("vinNumber"),
                    "appVersion", r.h("appVersion"), "deviceId", r.h("deviceId"), "phoneModel", r.h("phoneModel"), "fields", r.body.deepCopy(),
                    "attachments", attachments);
            a(db, "tickets").add(ticket);
            return obj("ticketId", s(ticket, "ticketId"));
        });
    }

    // ------------------------------------------------------------------ handlers shared by several routes

    static boolean older(String version, String than) {
        String[] x = version.split("\\."), y = than.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int a = i < x.length ? integer(x[i].replaceAll("\\D", ""), 0) : 0, b = i < y.length ? integer(y[i].replaceAll("\\D", ""), 0) : 0;
            if (a != b) return a < b;
        }
        return false;
    }

    static JsonObject fuelLog(JsonObject b) {
        if (date(s(b, "fuelFillDate")) == null) throw fail("Please enter a valid fill date");
        if (num(s(b, "OdometerReading")) <= 0 || num(s(b, "fuelAmount")) <= 0 || num(s(b, "litresOfFuel")) <= 0)
            throw fail("Odometer reading, amount and litres must be more than zero");
        return pick(b, "fuelFillDate", "fuelStation", "fuelStationCity", "OdometerReading", "fuelAmount", "fuelFilled", "litresOfFuel");
    }

    private JsonElement dealers(Req r, boolean merchant) {
        auth(r);
        String name = r.h("dealerName").toLowerCase(), type = r.h("dealerType");
        JsonArray out = new JsonArray();
        for (JsonElement e : a(db, "dealers")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            if (!type.isEmpty() && !type.equalsIgnoreCase(s(d, "dealerType"))) continue;
            if (!name.isEmpty() && !(s(d, "dealerName") + " " + s(d, "city")).toLowerCase().contains(name)) continue;
            if (!merchant) {
                d.remove("merchantId");
                d.remove("merchantKey");
            }
            out.add(d);
        }
        return obj("dealerInfo", out);
    }

    /** The car's latest service; with no car (a guest) or no service, the app's "no last service" answer, status 60044. */
    private JsonElement lastService(Req r, JsonObject v) {
        JsonObject last = null;
        if (v != null)
            for (JsonElement e : a(v, "serviceHistory"))
                if (last == null || time(e.getAsJsonObject(), "OrderCloseDate") > time(last, "OrderCloseDate")) last = e.getAsJsonObject();
        if (last == null) {
            r.raw = true;
            return envelope(60044, "No last service found", true, obj("orderNumber", ""));
        }
        JsonObject out = pick(last, "DealerVisitDetail", "OdometerReading", "OrderCloseDate", "OrderNumber", "RepairOrderTotal", "SAName");
        put(out, "code", 200);
        put(out, "message", "Success");
        JsonObject d = dealer(s(last, "dealerCode"));
        out.add("dealerInfo", d == null ? JsonNull.INSTANCE : d.deepCopy());
        return out;
    }

    private JsonElement booking(JsonObject v) {
        JsonObject b = o(v, "booking");
        if (b == null) return new JsonObject();
        Date when = date(s(b, "ServiceDate"));
        JsonArray vas = new JsonArray();
        JsonArray names = a(b, "vas"), codes = a(b, "vasCode");
        for (int i = 0; i < names.size(); i++) vas.add(obj("name", names.get(i).getAsString(), "labourCode", i < codes.size() ? codes.get(i).getAsString() : ""));
        JsonObject d = dealer(s(b, "DealerCode"));
        return obj("bookingId", s(b, "BookingId"), "serviceDateTime", when == null ? s(b, "ServiceDate") : fmt(when, "yyyy-MM-dd HH:mm"),
                "modeOfVisit", s(b, "ModeOfVisit"), "remarks", s(b, "Remarks"), "dealerInfo", d == null ? null : d.deepCopy(), "vas", vas);
    }

    private JsonElement book(JsonObject v, JsonObject b) {
        if (date(s(b, "ServiceDate")) == null) throw fail("Please choose a valid service date and time");
        if (dealer(s(b, "DealerCode")) == null) throw fail("Please choose a service centre");
        JsonObject old = o(v, "booking");
        if (!s(b, "BookingId").isEmpty() && (old == null || !s(b, "BookingId").equals(s(old, "BookingId")))) throw fail("Booking not found");
        JsonObject booking = pick(b, "Remarks", "ServiceDate", "DealerCode", "ModeOfVisit", "vas", "vasCode");
        put(booking, "BookingId", old != null && !s(b, "BookingId").isEmpty() ? s(old, "BookingId") : nextId("BK"));
        v.add("booking", booking);
        JsonObject sd = o(o(v, "myCarDetails"), "ServiceDetails");
        if (sd != null) {
            put(sd, "appointedFlg", "Y");
            put(sd, "serviceDate", day(s(b, "ServiceDate")));
        }
        return obj("ActivityId", nextId("ACT"), "BookingId", s(booking, "BookingId"), "StatusCode", "200", "StatusMessage", "Service booked");
    }

    private JsonElement purchase(JsonObject c, JsonObject v, JsonObject b, String op) {
        boolean rsa = b.has("serviceProvider");
        JsonObject order = find(a(db, "orders"), "orderId", s(b, "orderId", "HCTransactionId"));
        boolean paid = order != null && order.get("paid").getAsBoolean();
        JsonObject p = obj("historyType", rsa ? "RSA" : "EW", "customerId", s(c, "customerId"), "vinNumber", s(v, "vinNumber"), "dealerCode", s(b, "dealerCode"),
                "paymentNo", s(b, "orderId"), "invoiceNo", paid ? nextId("INV") : "", "paymentId", s(b, "paymentId"), "serviceProvider", s(b, "serviceProvider"),
                "programType", s(b, "programType"), "policyPrice", s(b, "policyPrice"), "KFCPercent", s(b, "KFCPercent"), "hcTransactionId", s(b, "HCTransactionId"),
                "transactionStatus", paid ? "TXN_SUCCESS" : s(b, "transactionStatus"), "policyPurchaseDate", s(b, "policyPurchaseDate"),
                "policyName", rsa ? s(b, "programType") : s(b, "policySlab"), "operationName", op);
        remove(a(db, "purchases"), "paymentNo", s(p, "paymentNo")); // one order is one purchase: its later status replaces the first
        a(db, "purchases").add(p);
        if (paid) {
            JsonObject details = o(o(v, "myCarDetails"), rsa ? "RSADetails" : "WarrantyDetails");
            if (details != null) put(details, "buyStatus", "Y");
        }
        return obj("orderId", s(b, "orderId"), "transactionStatus", s(p, "transactionStatus"));
    }

    private JsonElement maintenance(JsonObject v) {
        double pm = 0, gr = 0, bp = 0, acc = 0;
        for (JsonElement e : a(v, "serviceHistory")) {
            JsonObject h = e.getAsJsonObject();
            double amount = num(s(h, "RepairOrderTotal"));
            switch (s(h, "ROType").toUpperCase()) {
                case "PM": pm += amount; break;
                case "BP": bp += amount; break;
                case "ACC": acc += amount; break;
                default: gr += amount;
            }
        }
        double total = Math.max(pm + gr + bp + acc, 1);
        return obj("amountForAccessoryFitment", acc, "amountForBPCustomerPaid", bp, "amountForBPInsurancePaid", 0.0, "amountForFreePM", 0.0,
                "amountForGeneralRepair", gr, "amountForPaidPM", pm, "percentageForBP", round2(bp * 100 / total),
                "percentageForGeneralRepair", round2(gr * 100 / total), "percentageForPm", round2(pm * 100 / total));
    }
}
