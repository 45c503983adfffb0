// Stand-in for the app's backend (not to be had): a small HTTP server on 127.0.0.1 that keeps its
// state in memory, seeded from the JSON files in stubs/server/data, and computes every answer
// from that state and the request. Replies are {"code", "msg", "data"}.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ApiServer {
    public static final int OK = 200;
    public static final int TOKEN_INVALID = 401;
    public static final int FROZEN = 403;
    public static final int FAIL = 500;

    public interface Route {
        Object handle(Req req) throws ApiError;
    }

    public final Db db = new Db();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> seeds = new ArrayList<>();
    private final Gson gson = new Gson();
    /** the SMS codes sent, mobile -> {code, expiry}: the "gateway" that a test reads a code from */
    Map<String, String[]> smsCodes;
    /** uploaded files by name, served at /files/<name> (see Files) */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/", exchange -> Files.serve(this, exchange));
        http.setExecutor(Executors.newFixedThreadPool(4));
        seed("seed.json");
        LoginApi.register(this);
        ImApi.register(this);
        BlacklistApi.register(this);
        ForChatApi.register(this);
        MessageApi.register(this);
        MineApi.register(this);
        HomeApi.register(this);
        reset();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A data file (a resource on the class path) whose top-level arrays become tables. */
    public void seed(String resource) {
        seeds.add(resource);
    }

    /** Back to the seeded state. */
    public void reset() {
        synchronized (db) {
            db.clear();
            files.clear();
            smsCodes.clear();
            for (String seed : seeds) {
                db.merge(seed);
            }
        }
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to mobile, as the stand-in printed it. */
    public String smsCode(String mobile) {
        synchronized (db) {
            String[] sent = smsCodes.get(mobile);
            return sent == null ? null : sent[0];
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        byte[] form = readBody(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        params.putAll(type != null && type.startsWith("multipart/form-data") ? Files.parseMultipart(this, type, form)
                : parseForm(new String(form, StandardCharsets.UTF_8)));
        JsonObject reply = new JsonObject();
        try {
            Route route = routes.get(path);
            if (route == null) {
                throw new ApiError(404, "no such API: " + path);
            }
            synchronized (db) {
                Object data = route.handle(new Req(this, params, exchange.getRequestHeaders().getFirst("token")));
                reply.add("data", gson.toJsonTree(data));
            }
            reply.addProperty("code", OK);
            reply.addProperty("msg", "success");
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.addProperty("code", FAIL);
            reply.addProperty("msg", String.valueOf(e));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** Serves on the port of system property api.port (default 8080) until stopped. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(Integer.getInteger("api.port", 8080)).start();
        System.out.println("API stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
