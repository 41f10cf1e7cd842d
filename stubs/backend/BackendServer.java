// Stand-in for the app's backend, which does not exist here: a small HTTP server that computes
// every answer of the net layer (com.mireria.jisngf42z5.net) from the request and the data files in
// backend/data/. Accounts, paid users and feedback live in memory; purchases answer unpaid, and only
// a Java call (markPaid, for tests) marks a user paid. It also answers the street view panorama
// lookup `/?qt=qsdata&x=..&y=..` (Mercator x/y), as a plain or a proxied request for
// sv.map.baidu.com, with the nearest panorama within 1 km or none, the map SDK's place search
// `/place/v2/search` (api.map.baidu.com) over the places' names and category tags, the location
// SDK's reverse geocoding `/reverse_geocoding/v3/` (the city and address of the nearest place),
// and the streams of the live sources of data/live.json at their URLs' paths (silent audio; the
// player needs something to play).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {
    private static final double EARTH = 20037508.34;
    private static final double PANORAMA_RANGE = 1000;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> userIds = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger(1000);
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    /** Feedback received, as "user: remark". */
    public final List<String> feedback = Collections.synchronizedList(new ArrayList<>());
    private final JsonObject config = data("config").getAsJsonObject();
    private final JsonArray spots = data("spots").getAsJsonArray();
    private final JsonArray countries = data("countries").getAsJsonArray();
    private final JsonArray live = data("live").getAsJsonArray();
    private final JsonArray places = data("places").getAsJsonArray();
    private final JsonArray panoramas = data("panoramas").getAsJsonArray();

    /** Starts on port (0 for a free one). */
    public BackendServer(int port) throws IOException {
        for (JsonElement a : data("accounts").getAsJsonArray()) {
            register(str(a, "user"), str(a, "pass"));
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Marks a user as having paid for every feature (tests only; no request can do it). */
    public void markPaid(String user) {
        paid.add(user);
    }

    private JsonElement data(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("data/" + name + ".json")) {
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonElement.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), p);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
        }
        String path = exchange.getRequestURI().getPath();
        if (isLiveStream(path)) {
            stream(exchange);
            return;
        }
        Object reply = path.equals("/") && "qsdata".equals(p.get("qt")) ? panorama(p) : answer(path.substring(1), p);
        byte[] body = reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String path, Map<String, String> p) {
        String user = p.getOrDefault("user", ""), pass = p.getOrDefault("pass", "");
        switch (path) {
            case "api/config":
                return ok(login(null));
            case "api/login":
                return pass.equals(accounts.get(user)) ? ok(login(user)) : fail("账号或密码错误");
            case "api/register":
                if (user.isEmpty() || pass.isEmpty()) {
                    return fail("账号和密码不能为空");
                }
                return register(user, pass) ? ok(Collections.singletonMap("name", user)) : fail("该账号已注册");
            case "api/delete":
                if (!pass.equals(accounts.get(user)) || !accounts.remove(user, pass)) {
                    return fail(user.isEmpty() ? "请先登录" : "账号或密码错误");
                }
                paid.remove(user);
                feedback.add(user + " (注销): " + p.getOrDefault("reason", ""));
                return ok(null);
            case "api/feedback":
                String remark = p.getOrDefault("remark", "").trim();
                if (remark.isEmpty()) {
                    return fail("请输入反馈内容");
                }
                feedback.add(user + ": " + remark);
                return ok(null);
            case "api/spots":
                return ok(page(p));
            case "api/countries":
                return ok(countries);
            case "api/live":
                return ok(live);
            case "api/places":
                return ok(places(p, false));
            case "place/v2/search":
                return poiSearch(p);
            case "reverse_geocoding/v3/":
                return address(p.getOrDefault("location", "").split(","));
            default:
                return null;
        }
    }

    private boolean isLiveStream(String path) {
        for (JsonElement v : live) {
            if (URI.create(str(v, "videoUrl")).getPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** A live source's stream: thirty seconds of silence, as 8 kHz 8-bit mono PCM in a WAV file. */
    private static void stream(HttpExchange exchange) throws IOException {
        int rate = 8000, size = 30 * rate;
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(size);
        while (wav.hasRemaining()) {
            wav.put((byte) 128);
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, wav.capacity());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wav.array());
        }
    }

    private boolean register(String user, String pass) {
        if (accounts.putIfAbsent(user, pass) != null) {
            return false;
        }
        userIds.put(user, "u" + lastId.incrementAndGet());
        return true;
    }

    /** The login reply: the user (none for a config load), their paid features and the config. */
    private JsonObject login(String user) {
        JsonObject o = new JsonObject();
        JsonArray features = new JsonArray();
        if (user != null) {
            o.addProperty("userId", userIds.get(user));
            if (paid.contains(user)) {
                features.add("MAP_VR");
            }
        }
        o.add("features", features);
        o.add("configs", config);
        return o;
    }

    /** A page of the spots of one list (tag), filtered by keyword, international and upload. */
    private JsonObject page(Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").trim();
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement s : spots) {
            if (str(s, "tags").equals(p.get("tag")) && str(s, "title").contains(keyword)
                    && flag(s, "international") == "true".equals(p.get("international"))
                    && (flag(s, "userUpload") || !"true".equals(p.get("userUpload")))) {
                found.add(s);
            }
        }
        int size = Math.max(1, num(p, "size", 20)), from = Math.max(0, num(p, "page", 0)) * size;
        JsonObject page = new JsonObject();
        page.add("content", gson.toJsonTree(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))));
        page.addProperty("total", found.size());
        return page;
    }

    /**
     * Places whose name, city or address (or category tag, byTag) holds the keyword; "world" keeps
     * those abroad only.
     */
    private JsonArray places(Map<String, String> p, boolean byTag) {
        String keyword = p.getOrDefault("keyword", "").trim(), city = p.getOrDefault("city", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : places) {
            String text = str(e, "name") + " " + str(e, "city") + " " + str(e, "address") + (byTag ? " " + str(e, "tag") : "");
            if (!keyword.isEmpty() && text.contains(keyword) && (city.isEmpty() || city.equals(str(e, "city")))
                    && (flag(e, "world") || !"true".equals(p.get("world")))) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * A page (page_num, page_size) of the places holding query, in region, or within radius metres
     * of location "lat,lng", nearest first: {"total":n,"results":[places]}.
     */
    private JsonObject poiSearch(Map<String, String> p) {
        Map<String, String> q = new HashMap<>();
        q.put("keyword", p.getOrDefault("query", ""));
        q.put("city", p.getOrDefault("region", ""));
        String[] at = p.getOrDefault("location", "").split(",");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : places(q, true)) {
            if (at.length < 2 || metres(e, at) <= num(p, "radius", 1000)) {
                found.add(e);
            }
        }
        if (at.length == 2) {
            found.sort(Comparator.comparingDouble(e -> metres(e, at)));
        }
        int size = Math.max(1, num(p, "page_size", 10)), from = Math.max(0, num(p, "page_num", 0)) * size;
        JsonObject page = new JsonObject();
        page.addProperty("total", found.size());
        page.add("results", gson.toJsonTree(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))));
        return page;
    }

    /** The city and address of the place nearest to lat, lng, as Baidu's reverse geocoding answers. */
    private JsonObject address(String[] at) {
        JsonObject nearest = Collections.min(places.asList(), Comparator.comparingDouble(e -> metres(e, at))).getAsJsonObject();
        JsonObject component = new JsonObject();
        component.add("city", nearest.get("city"));
        JsonObject result = new JsonObject();
        result.add("formatted_address", nearest.get("address"));
        result.add("addressComponent", component);
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.add("result", result);
        return o;
    }

    /** Great-circle distance from a place to lat, lng. */
    private static double metres(JsonElement e, String[] at) {
        double lat1 = Math.toRadians(e.getAsJsonObject().get("latitude").getAsDouble());
        double lat2 = Math.toRadians(Double.parseDouble(at[0]));
        double dLng = Math.toRadians(e.getAsJsonObject().get("longitude").getAsDouble() - Double.parseDouble(at[1]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The nearest panorama to Mercator x/y within range: {"content":[{ID,name}]}, else empty. */
    private JsonObject panorama(Map<String, String> p) {
        double x = num(p, "x", 0), y = num(p, "y", 0), best = PANORAMA_RANGE;
        JsonArray content = new JsonArray();
        for (JsonElement e : panoramas) {
            double lng = e.getAsJsonObject().get("longitude").getAsDouble();
            double lat = e.getAsJsonObject().get("latitude").getAsDouble();
            double px = lng * EARTH / 180;
            double py = Math.log(Math.tan((90 + lat) * Math.PI / 360)) / (Math.PI / 180) * EARTH / 180;
            double d = Math.hypot(px - x, py - y);
            if (d <= best) {
                best = d;
                content = new JsonArray();
                JsonObject o = new JsonObject();
                o.addProperty("ID", str(e, "ID"));
                o.addProperty("name", str(e, "name"));
                content.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        return o;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> o = new HashMap<>();
        o.put("code", 0);
        o.put("msg", "");
        o.put("data", data);
        return o;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> o = new HashMap<>();
        o.put("code", 1);
        o.put("msg", msg);
        return o;
    }

    private static String str(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static boolean flag(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.getAsBoolean();
    }

    private static int num(Map<String, String> p, String key, int def) {
        try {
            return (int) Double.parseDouble(p.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
