// Stand-in backend (test only): not part of the app. A small HTTP server that stands in for the
// app's backend (the paths of the Retrofit interfaces UserApi2, UserApi, AgentApi, CarApi and
// ConstantApi), with its state in memory, seeded from stubs/backend/seed.json.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The stand-in backend. {@code StubBackend.start(0)} listens on a free port of 127.0.0.1 and
 * {@link #baseUrl()} gives the address to store as the app's {@code sys_setting}/{@code host}.
 * All threads are daemons and a shutdown hook stops it, so it ends with its caller.
 *
 * <p>Besides the app's endpoints it serves: {@code /img/<name>.png} (solid-colour placeholders),
 * {@code /upload/<id>} (uploaded files), {@code /apk/app.apk} (the update), {@code /app/} (the game
 * page), and {@code /stub/sms?phone=} (the last SMS code sent to a phone, for tests and people).
 */
public final class StubBackend {
    /** One request as the endpoint methods see it. */
    static final class Req {
        Map<String, String> q = new HashMap<String, String>();
        byte[] body = new byte[0];
        List<Multipart.Part> parts = Collections.emptyList();
        String token;
        BackendState.Session session;
        BackendState.User user;
        /** Set by a login: the new session's cookie value. */
        String newToken;
        boolean clearToken;

        String s(String key) {
            return q.get(key);
        }

        boolean missing(String... keys) {
            for (String k : keys) {
                if (q.get(k) == null) {
                    return true;
                }
            }
            return false;
        }

        Integer i(String key) {
            try {
                return q.containsKey(key) ? Integer.valueOf(q.get(key).trim()) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int i(String key, int otherwise) {
            Integer v = i(key);
            return v == null ? otherwise : v;
        }
    }

    private interface Endpoint {
        Object answer(Req r);
    }

    private static final class Route {
        final String method;
        /** "user", "agent", or null when no login is needed. */
        final String role;
        final Endpoint endpoint;

        Route(String method, String role, Endpoint endpoint) {
            this.method = method;
            this.role = role;
            this.endpoint = endpoint;
        }
    }

    private static final String GAME_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>游戏</title></head>"
            + "<body><h1>游戏</h1><p id=\"who\">未登录</p><script>"
            + "var m=/token=([^&]+)/.exec(location.hash+location.search);"
            + "if(m){document.cookie='token='+m[1]+'; path=/';}"
            + "fetch('/user/user_infor',{credentials:'same-origin'}).then(function(r){return r.json();})"
            + ".then(function(j){if(j.success){document.getElementById('who').textContent=j.rows.phone;}});"
            + "</script></body></html>";

    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendState state;
    private final Thread hook;
    private final Gson gson = new Gson();

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new BackendState("http://127.0.0.1:" + server.getAddress().getPort() + "/", readSeed());
        final BackendState s = state;
        get("user/send_message", null, s::sendMessage);
        get("user/verify_phone", null, s::verifyPhone);
        get("user/get_car_detail", null, s::carDetail);
        get("user/person_address", "user", s::getAddresses);
        post("user/apply_car", "user", s::applyCar);
        get("user/get_apply", "user", s::getUserApplies);
        get("user/get_favority", "user", s::getFavorites);
        post("user/cancel_favority", "user", s::cancelFavorite);
        post("user/put_favority", "user", s::putFavorite);
        get("user/get_history", "user", s::getHistory);
        post("user/put_history", "user", s::putHistory);
        post("user/submit_address", "user", s::submitAddress);
        post("user/updata_address", "user", s::updateAddress);
        post("user/delete_address", "user", s::deleteAddress);
        get("user/get_credits", "user", s::getCredits);
        get("user/log_off", "user", s::logOff);
        get("user/user_infor", "user", s::userInfo);
        post("user/put_suggest", "user", s::putSuggest);
        get("user/get_gift", null, s::getGifts);
        post("user/exchage_gift", "user", s::exchangeGift);
        post("user/exchange_reality", "user", s::exchangeReality);
        get("user/reality_gift", "user", s::realityGifts);
        post("agent/login", null, s::agentLogin);
        get("agent/agent_infor", "agent", s::agentInfo);
        get("agent/log_off", "agent", s::logOff);
        get("agent/get_apply", "agent", s::agentApplies);
        post("agent/change_status", "agent", s::changeStatus);
        get("agent/car_apply_uncheck", "agent", s::applyUncheck);
        post("agent/submit_order", "agent", s::submitOrder);
        get("agent/get_order", "agent", s::getOrders);
        get("agent/get_uncheck_number", "agent", s::uncheckNumber);
        get("agent/unpass_cause", "agent", s::unpassCause);
        get("agent/get_express_no", "agent", s::expressNo);
        post("agent/express_sign", "agent", s::expressSign);
        post("agent/put_suggest", "agent", s::putSuggest);
        get("car/get_car_brand", null, s::carBrands);
        get("car/get_car_introduction", null, s::carIntroductions);
        get("car/get_car_style", null, s::carStyles);
        get("car/get_car", null, s::getCars);
        get("car/get_discount_car", null, s::discountCars);
        get("constant/get_phone_banner", null, s::banners);
        get("constant/get_phone_back", null, s::featureBack);
        get("constant/phone_platform_back", null, s::platformBack);
        get("constant/apk_info", null, s::apkInfo);
        get("area/get_area", null, s::areas);

        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        // The server's dispatcher thread takes the daemon flag of the thread that starts it.
        Thread starter = new Thread(server::start, "stub-backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        hook = new Thread(() -> server.stop(0), "stub-backend-stop");
        Runtime.getRuntime().addShutdownHook(hook);
    }

    /** Starts a backend on 127.0.0.1:port (0 = any free port) with a fresh copy of the seed. */
    public static StubBackend start(int port) {
        try {
            StubBackend backend = new StubBackend(port);
            System.out.println("[stub backend] listening at " + backend.baseUrl());
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("stub backend could not start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the value for the app's sys_setting/host. */
    public String baseUrl() {
        return state.baseUrl;
    }

    /** The code last sent to phone by user/send_message and not yet used, or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** Adds count on-sale copies of car carId under new ids, not hot: more cars, e.g. for paging. */
    public void copyCar(int carId, int count) {
        synchronized (state) {
            state.copyCar(carId, count);
        }
    }

    /** Takes every colour (style) off car carId, as a car listed before its colours are. */
    public void removeStyles(int carId) {
        synchronized (state) {
            state.cars.get(carId).styles.clear();
        }
    }

    /** Everything the backend holds now (users with their data, applications, orders, gifts, feedback). */
    public JsonObject snapshot() {
        synchronized (state) {
            return gson.toJsonTree(state.snapshot()).getAsJsonObject();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            Runtime.getRuntime().removeShutdownHook(hook);
        } catch (IllegalStateException e) {
            // already shutting down
        }
    }

    /** Starts the backend on the port given as the first argument (default 8080) and waits. */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        new CountDownLatch(1).await();
    }

    private void get(String path, String role, Endpoint e) {
        routes.put(path, new Route("GET", role, e));
    }

    private void post(String path, String role, Endpoint e) {
        routes.put(path, new Route("POST", role, e));
    }

    private static String readSeed() throws IOException {
        InputStream in = StubBackend.class.getResourceAsStream("/stubs/backend/seed.json");
        if (in == null) {
            throw new IOException("stubs/backend/seed.json is not on the class path");
        }
        try {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req r = new Req();
            parseQuery(ex.getRequestURI().getRawQuery(), r.q);
            r.body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (Multipart.isMultipart(type)) {
                r.parts = Multipart.parse(type, r.body);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(r.body, StandardCharsets.UTF_8), r.q);
            }
            Route route = routes.get(path);
            if (route != null) {
                if (!route.method.equals(ex.getRequestMethod())) {
                    send(ex, 405, "application/json; charset=utf-8",
                            gson.toJson(BackendState.fail("需要 " + route.method)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object answer;
                synchronized (state) {
                    r.token = cookie(ex, "token");
                    r.session = r.token == null ? null : state.sessions.get(r.token);
                    if (r.session != null && "user".equals(r.session.role)) {
                        r.user = state.userById(r.session.id);
                    }
                    if (route.role != null && (r.session == null || !route.role.equals(r.session.role))) {
                        answer = BackendState.fail("411");
                    } else {
                        answer = route.endpoint.answer(r);
                    }
                }
                if (r.newToken != null) {
                    ex.getResponseHeaders().add("Set-Cookie", "token=" + r.newToken + "; Path=/");
                } else if (r.clearToken) {
                    ex.getResponseHeaders().add("Set-Cookie", "token=; Path=/; Max-Age=0");
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                String name = path.substring(4, path.length() - 4);
                send(ex, 200, "image/png", Png.solid(320, 200, Png.colourOf(name)));
            } else if (path.startsWith("upload/")) {
                BackendState.Upload up;
                synchronized (state) {
                    up = state.uploads.get(path.substring(7));
                }
                if (up == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, up.contentType, up.data);
                }
            } else if (path.equals(BackendState.APK_PATH)) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else if (path.equals("app") || path.startsWith("app/")) {
                send(ex, 200, "text/html; charset=utf-8", GAME_PAGE.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("stub/sms")) {
                Map<String, Object> m = new HashMap<String, Object>();
                m.put("phone", r.s("phone"));
                m.put("code", smsCode(r.s("phone")));
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(m).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("stub/state")) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(snapshot()).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "application/json; charset=utf-8",
                        gson.toJson(BackendState.fail("404")).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(BackendState.fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** A few bytes standing for the update's apk: a zip header and the version it announces. */
    private byte[] apk() {
        byte[] text = ("stand-in apk, versionCode " + state.seed.version.versionCode).getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[4 + text.length];
        out[0] = 'P';
        out[1] = 'K';
        out[2] = 3;
        out[3] = 4;
        System.arraycopy(text, 0, out, 4, text.length);
        return out;
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        for (String header : headers == null ? new ArrayList<String>() : headers) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name) && !kv[1].isEmpty()) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
