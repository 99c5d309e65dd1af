/*
 * Stand-in for the company's account/config/order server (not the real server, which cannot be reached
 * here). Plain JDK HTTP server on 127.0.0.1 answering the HTTP API that
 * com.ly.tool.net.common.ServiceApiKotlin and the AI client (com.syvitec.cgdsf.ai.AiInterface) declare,
 * with JSON envelopes {"code","msg","data"}. Users, tokens, orders, SMS codes and free-use counters are
 * kept in memory only and are lost when the process ends. Started in-process by the tests
 * (StubServer.start(18080)) or as a program: java -cp <classpath with gson> com.ly.stubserver.StubServer [port]
 */
package com.ly.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Object LOCK = new Object();
    private static final Map<Integer, StubServer> RUNNING = new HashMap<>();

    /** User name -> user. */
    private static final Map<String, User> USERS = new HashMap<>();
    /** Token -> user name; a user may hold several tokens. */
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, Order> ORDERS = new HashMap<>();
    /** Phone -> last SMS code sent to it. */
    private static final Map<String, String> SMS_CODES = new HashMap<>();
    /** (user name or "anonymous") + "/" + function -> free uses counted. */
    private static final Map<String, Integer> FREE_USES = new HashMap<>();
    private static long orderCounter = 0;

    private static final List<Product> PRODUCTS = List.of(
            new Product(1L, "月度会员", new BigDecimal("18.00"), true, 1, "MONTH"),
            new Product(2L, "年度会员", new BigDecimal("98.00"), true, 1, "YEAR"),
            new Product(3L, "永久会员", new BigDecimal("198.00"), false, 0, null));

    private final HttpServer server;
    private final ExecutorService executor;
    private final int port;

    private StubServer(int port) throws IOException {
        this.port = port;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/ai/chat", new AiHandler());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port, or returns the one already running there in this JVM. */
    public static StubServer start(int port) {
        synchronized (RUNNING) {
            StubServer running = RUNNING.get(port);
            if (running != null) return running;
            try {
                StubServer started = new StubServer(port);
                RUNNING.put(port, started);
                return started;
            } catch (IOException e) {
                throw new IllegalStateException("Cannot start stub server on port " + port, e);
            }
        }
    }

    /** Stops this server and frees its port. */
    public void stop() {
        synchronized (RUNNING) {
            RUNNING.remove(port);
            server.stop(0);
            executor.shutdownNow();
        }
    }

    /** Clears users, tokens, orders, SMS codes and free-use counters (for tests). */
    public static void reset() {
        synchronized (LOCK) {
            USERS.clear();
            TOKENS.clear();
            ORDERS.clear();
            SMS_CODES.clear();
            FREE_USES.clear();
            orderCounter = 0;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> answer;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            JsonObject body = readBody(ex);
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (LOCK) {
                answer = route(path, body, query(ex.getRequestURI().getRawQuery()), token);
            }
        } catch (RuntimeException e) {
            answer = envelope(500, "服务器错误: " + e.getMessage(), null);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> route(String path, JsonObject body, Map<String, String> query, String token) {
        String userName = token == null ? null : TOKENS.get(token);
        switch (path) {
            case "config":
                return ok(config());
            case "user/login": {
                User user = USERS.get(str(body, "userName"));
                if (user == null || !user.password.equals(str(body, "password"))) return fail("用户名或密码错误");
                return ok(login(user));
            }
            case "user/register":
                if (USERS.containsKey(str(body, "userName"))) return fail("用户名已存在");
                return ok(login(register(body)));
            case "user/sendSmsCode": {
                String code = String.format("%06d", new Random().nextInt(1_000_000));
                SMS_CODES.put(str(body, "phone"), code);
                System.out.println("SMS code for " + str(body, "phone") + ": " + code);
                return ok(null);
            }
            case "user/registerSms": {
                String name = str(body, "userName");
                String sent = SMS_CODES.get(name);
                if (sent == null || !sent.equals(str(body, "code"))) return fail("验证码错误");
                if (USERS.containsKey(name)) return fail("用户名已存在");
                SMS_CODES.remove(name);
                return ok(login(register(body)));
            }
            case "user/resetPassword": {
                Order order = ORDERS.get(str(body, "orderNo"));
                User owner = order == null ? null : USERS.get(order.owner);
                if (owner == null) return fail("订单号不存在");
                owner.password = str(body, "password");
                return ok(null);
            }
            case "user/deleteSelf": {
                if (userName == null) return notLoggedIn();
                if (!USERS.get(userName).password.equals(str(body, "password"))) return fail("密码错误");
                USERS.remove(userName);
                TOKENS.values().removeIf(userName::equals);
                return ok(null);
            }
            case "user/features":
                if (userName == null) return notLoggedIn();
                return ok(features(USERS.get(userName)));
            case "user/addFreeUseCount": {
                String key = (userName == null ? "anonymous" : userName) + "/" + str(body, "function");
                return ok(FREE_USES.merge(key, 1, Integer::sum));
            }
            case "products": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Product p : PRODUCTS) list.add(p.toVO());
                return ok(list);
            }
            case "order/create": {
                if (userName == null) return notLoggedIn();
                Product product = product(body.has("productId") ? body.get("productId").getAsLong() : -1);
                if (product == null) return fail("商品不存在");
                Order order = new Order("SO" + System.currentTimeMillis() + (++orderCounter), userName,
                        product, str(body, "payType"));
                ORDERS.put(order.orderNo, order);
                return ok(order.toVO());
            }
            case "order/state": {
                if (userName == null) return notLoggedIn();
                Order order = ORDERS.get(query.get("orderNo"));
                if (order == null) return fail("订单号不存在");
                return ok(order.toVO());
            }
            case "order/notify": {
                Order order = ORDERS.get(str(body, "orderNo"));
                if (order == null) return fail("订单号不存在");
                if (!order.paid) {
                    order.paid = true;
                    User owner = USERS.get(order.owner);
                    if (owner != null) owner.grant(order.product);
                }
                return ok(order.toVO());
            }
            default:
                return envelope(404, "接口不存在: " + path, null);
        }
    }

    private Map<String, String> config() {
        Map<String, String> config = new LinkedHashMap<>();
        config.put("FREE_TRIALS", "3");
        config.put("AITOOL_CONTINUOUS_CHAT_COUNT", "3");
        config.put("NEED_SMS_VERIFICATION_CODE", "false");
        config.put("IS_FREE", "false");
        config.put("app_download_url", "http://127.0.0.1:" + port + "/download/app.apk");
        config.put("disableAlipay", "false");
        return config;
    }

    private static User register(JsonObject body) {
        User user = new User(str(body, "userName"), str(body, "password"));
        USERS.put(user.name, user);
        return user;
    }

    /** Issues a new token for the user and builds the LoginVO. */
    private static Map<String, Object> login(User user) {
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, user.name);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("token", token);
        vo.put("userName", user.name);
        vo.put("features", features(user));
        return vo;
    }

    private static List<Map<String, Object>> features(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : user.features.entrySet()) {
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("feature", e.getKey());
            vo.put("expireTime", e.getValue());
            list.add(vo);
        }
        return list;
    }

    private static Product product(long id) {
        for (Product p : PRODUCTS) if (p.id == id) return p;
        return null;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(0, "ok", data);
    }

    private static Map<String, Object> fail(String msg) {
        return envelope(1, msg, null);
    }

    private static Map<String, Object> notLoggedIn() {
        return envelope(401, "请先登录", null);
    }

    private static class User {
        final String name;
        String password;
        /** Feature -> expire time in epoch ms, or null for no expiry. */
        final Map<String, Long> features = new LinkedHashMap<>();

        User(String name, String password) {
            this.name = name;
            this.password = password;
        }

        /** Gives the product's features; a later expiry or no expiry wins over the one held. */
        void grant(Product product) {
            Long expire = product.expireTime();
            if (features.containsKey(product.feature)) {
                Long held = features.get(product.feature);
                if (held == null || (expire != null && held > expire)) return;
            }
            features.put(product.feature, expire);
        }
    }

    private static class Product {
        final long id;
        final String name;
        final BigDecimal price;
        final String feature = "AI_TOOL";
        final boolean limitExpireTime;
        final int expireLength;
        final String expireUnit;

        Product(long id, String name, BigDecimal price, boolean limitExpireTime, int expireLength, String expireUnit) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.limitExpireTime = limitExpireTime;
            this.expireLength = expireLength;
            this.expireUnit = expireUnit;
        }

        /** Now plus the product's length and unit, or null when it does not expire. */
        Long expireTime() {
            if (!limitExpireTime) return null;
            ZonedDateTime now = ZonedDateTime.now();
            ZonedDateTime end = switch (expireUnit) {
                case "DAY" -> now.plusDays(expireLength);
                case "MONTH" -> now.plusMonths(expireLength);
                default -> now.plusYears(expireLength);
            };
            return end.toInstant().toEpochMilli();
        }

        Map<String, Object> toVO() {
            Map<String, Object> pf = new LinkedHashMap<>();
            pf.put("feature", feature);
            pf.put("limitAmount", false);
            pf.put("amount", 0);
            pf.put("amountDesc", "次");
            pf.put("limitExpireTime", limitExpireTime);
            pf.put("expireLength", expireLength);
            pf.put("expireUnit", expireUnit);
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("id", id);
            vo.put("name", name);
            vo.put("price", price);
            vo.put("checked", false);
            vo.put("productFeatures", List.of(pf));
            return vo;
        }
    }

    private static class Order {
        final String orderNo;
        final String owner;
        final Product product;
        final String payType;
        boolean paid;

        Order(String orderNo, String owner, Product product, String payType) {
            this.orderNo = orderNo;
            this.owner = owner;
            this.product = product;
            this.payType = payType;
        }

        Map<String, Object> toVO() {
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("orderNo", orderNo);
            vo.put("amount", product.price);
            vo.put("paid", paid);
            return vo;
        }
    }
}
