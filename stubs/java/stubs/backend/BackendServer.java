/*
 * Stand-in for the shop backend the app talks to (the merchant-app API under /api/market/merchantapp/
 * and the UI-texts route under /v1/translations/). Not part of the app: a plain JDK HTTP server with
 * Gson, bound to 127.0.0.1, keeping users, orders, products and stock in memory, loaded from
 * stubs/backend-data.json. Routes and shapes follow ../shared/notes/api.md part B and the app's pojos.
 *
 * Start: BackendServer.start(0) in a test (0 = any free port, see getPort()), or
 *        java stubs.backend.BackendServer <port> [data file]   (prints "listening on http://127.0.0.1:<port>/").
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    public static final String API = "/api/market/merchantapp/";
    public static final String TRANSLATIONS = "/v1/translations/bucket/fetch/app/merchantApp";
    public static final String DEFAULT_DATA = "stubs/backend-data.json";

    // ---- data model (the shape of backend-data.json) ----

    public static final class Data {
        public int maxProcessingTime = 15;
        public List<User> users = new ArrayList<>();
        public Map<String, Tenant> tenants = new HashMap<>();
        public List<JsonObject> cancellationReasons = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public JsonObject languages = new JsonObject();
    }

    public static final class User {
        public String userName, password, fullName, uid;
        public long tenant;
        public boolean hasInventory;
        public JsonObject appConfig = new JsonObject();
    }

    public static final class Tenant {
        public List<Product> products = new ArrayList<>();
        public Map<String, Integer> stock = new HashMap<>();
    }

    public static final class Product {
        public String id, sku, label, description, category, imageUrl, thumbnailUrl, discountType, customizationJson;
        public Double price, discount, discountPrice;
        public List<String> barcodes = new ArrayList<>();
        public JsonObject bin;
        public boolean outOfStock, withReminder;
    }

    public static final class Order {
        public String id, sequenceNumber, orderSequenceNumber, customerNote, notes;
        public String orderNote = "", currency = "USD", currentStatus = "NEW", currentStateCreatedBy = "system";
        public long tenant = 7, createdOn, currentStateCreatedOn;
        public boolean isStarCustomer, isFirstTimeCustomer, hideDecimal;
        public Customer customer = new Customer();
        public List<Line> lines = new ArrayList<>();
        public PickData pickData = new PickData();
        public JsonObject cancellation;
    }

    public static final class Customer {
        public String userId = "", uid = "", name = "", phone = "", email;
    }

    public static final class Line {
        public String uid, productId;
        public int qty;
    }

    public static final class PickData {
        public Map<String, Integer> missingItems = new LinkedHashMap<>(), scannedItems = new LinkedHashMap<>();
        public List<String> scannedBags = new ArrayList<>();
        public int pickTime;
    }

    /** One request as received: method, path + query, headers (lower-case names), body text. */
    public static final class Recorded {
        public final String method, uri, body;
        public final Map<String, String> headers;

        Recorded(String method, String uri, Map<String, String> headers, String body) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        @Override
        public String toString() {
            return method + " " + uri + " " + headers + " " + body;
        }
    }

    private static final class Session {
        final User user;
        String pushToken, appVersionCode;

        Session(User user) {
            this.user = user;
        }
    }

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        HttpError(int status, String code, String description) {
            super(description);
            this.status = status;
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Recorded> requests = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private BackendServer(Data data) {
        this.data = data;
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    /** Loads the data file (a relative path is looked for in the working directory and its parents) and starts serving. */
    public static BackendServer start(int port, String dataPath) throws IOException {
        BackendServer backend;
        try (Reader reader = new InputStreamReader(Files.newInputStream(find(dataPath).toPath()), StandardCharsets.UTF_8)) {
            backend = new BackendServer(new Gson().fromJson(reader, Data.class));
        }
        for (Order o : backend.data.orders) backend.defaults(o);
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    private static File find(String path) throws FileNotFoundException {
        File file = new File(path);
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); !file.isFile() && !file.isAbsolute() && dir != null; dir = dir.getParentFile()) {
            if (new File(dir, path).isFile()) return new File(dir, path);
        }
        if (!file.isFile()) throw new FileNotFoundException(path);
        return file;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base to give the app as the system property backend.url, e.g. http://127.0.0.1:8080/ */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DEFAULT_DATA);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("listening on " + backend.getUrl());
    }

    // ---- what tests read and change ----

    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    /** Adds an order (createdOn defaults to now, status to NEW, tenant to 7); it shows in orders/active at once. */
    public synchronized Order addOrder(Order order) {
        data.orders.add(defaults(order));
        return order;
    }

    /** Same, from JSON in the data file's order shape, e.g. {"id":"ord-9","lines":[{"productId":"SKU-100","qty":1}]}. */
    public Order addOrder(String json) {
        return addOrder(gson.fromJson(json, Order.class));
    }

    public synchronized Order order(String id) {
        for (Order o : data.orders) if (o.id.equals(id)) return o;
        return null;
    }

    public synchronized Integer stock(long tenant, String productId) {
        return tenant(tenant).stock.get(productId);
    }

    /** A session token for the user, as login would give, for tests that skip the login screen. */
    public synchronized String createSession(String userName) {
        for (User u : data.users) {
            if (u.userName.equals(userName)) {
                String token = "tok-" + UUID.randomUUID();
                sessions.put(token, new Session(u));
                return token;
            }
        }
        throw new IllegalArgumentException(userName);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), String.join(", ", v)));
            String rawQuery = exchange.getRequestURI().getRawQuery();
            String rawPath = exchange.getRequestURI().getRawPath();
            synchronized (requests) {
                requests.add(new Recorded(exchange.getRequestMethod(), rawPath + (rawQuery == null ? "" : "?" + rawQuery), headers, body));
            }
            synchronized (this) {
                reply = route(exchange.getRequestMethod(), rawPath, rawQuery, body, headers.get("authorization"));
            }
        } catch (HttpError e) {
            status = e.status;
            reply = apiResult(e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = apiResult("INTERNAL_SERVER_ERROR", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject apiResult(String code, String description) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", code);
        r.addProperty("description", description);
        return r;
    }

    private static JsonObject message(String message, String description) {
        JsonObject r = new JsonObject();
        r.addProperty("message", message);
        r.addProperty("description", description);
        return r;
    }

    private static JsonObject invalid(String description) {
        return message("INVALID", description);
    }

    private static void need(String method, String... allowed) {
        for (String m : allowed) if (m.equals(method)) return;
        throw new HttpError(405, "METHOD_NOT_ALLOWED", method + " is not allowed here");
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery == null) return q;
        if (rawQuery.endsWith("/")) rawQuery = rawQuery.substring(0, rawQuery.length() - 1);
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean flag(JsonObject o, String key) {
        return "true".equals(str(o, key));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private JsonElement route(String method, String rawPath, String rawQuery, String body, String authorization) {
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
        while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Map<String, String> q = query(rawQuery);
        JsonObject in;
        try {
            JsonElement parsed = blank(body) ? null : JsonParser.parseString(body);
            in = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, "BAD_REQUEST", "Body is not JSON");
        }

        if (path.equals(TRANSLATIONS)) {
            need(method, "GET", "POST");
            return data.languages;
        }
        if (!path.startsWith(API)) throw new HttpError(404, "NOT_FOUND", "No route " + path);
        String[] seg = path.substring(API.length()).split("/");
        String route = seg[0];

        if (route.equals("login") && seg.length == 1) {
            need(method, "POST");
            return login(str(in, "userName"), str(in, "password"));
        }
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        Session session = token == null ? null : sessions.get(token);
        if (route.equals("logout") && seg.length == 1) {
            need(method, "POST");
            if (session != null) sessions.remove(token);
            return message("OK", null);
        }
        if (session == null) throw new HttpError(401, "UNAUTHORIZED", "Session expired, please log in again");
        User user = session.user;

        switch (route + "/" + seg.length) {
            case "credibility/1":
                need(method, "POST");
                session.pushToken = str(in, "pushToken");
                session.appVersionCode = str(in, "appVersionCode");
                JsonObject d = new JsonObject();
                d.addProperty("hasInventory", user.hasInventory);
                d.addProperty("tenantId", user.tenant);
                d.add("appConfig", user.appConfig);
                JsonObject r = new JsonObject();
                r.add("data", d);
                return r;
            case "orders/2":
                if (seg[1].equals("active")) {
                    need(method, "GET");
                    return activeOrders(user, q.get("start"), q.get("end"));
                }
                need(method, "GET", "PUT");
                Order o = order(user, seg[1]);
                if (o == null) throw new HttpError(404, "NOT_FOUND", "Order not found");
                if (method.equals("PUT")) updateOrder(user, o, in);
                return orderJson(o);
            case "orders/3":
            case "orders/4":
                need(method, "POST");
                String action = String.join("/", Arrays.copyOfRange(seg, 2, seg.length));
                switch (action) {
                    case "process": return process(user, seg[1]);
                    case "process/stop": return stop(user, seg[1]);
                    case "cancel": return cancel(user, seg[1], str(in, "slug"), str(in, "name"));
                    case "complete": return complete(user, seg[1], in);
                }
                break;
            case "inventory/1":
                need(method, "GET");
                return user.hasInventory ? gson.toJsonTree(tenant(user.tenant).stock) : new JsonObject();
            case "inventory/2":
                if (!seg[1].equals("restock")) break;
                need(method, "POST");
                return restock(user, str(in, "sku"), in.get("qty"));
            case "outofstock/2":
                need(method, "GET");
                return outOfStock(user, seg[1]);
            case "search/2":
                need(method, "GET");
                return search(user, seg[1], q);
        }
        throw new HttpError(404, "NOT_FOUND", "No route " + path);
    }

    // ---- routes ----

    private JsonObject login(String userName, String password) {
        if (blank(userName) || blank(password)) return invalid("User name and password are required");
        for (User u : data.users) {
            if (u.userName.equals(userName) && u.password.equals(password)) {
                String token = "tok-" + UUID.randomUUID();
                sessions.put(token, new Session(u));
                JsonObject r = message("OK", null);
                r.addProperty("fullName", u.fullName);
                r.addProperty("uid", u.uid);
                r.addProperty("token", token);
                r.add("appConfig", u.appConfig);
                r.addProperty("hasInventory", u.hasInventory);
                r.addProperty("tenant", u.tenant);
                return r;
            }
        }
        return invalid("Invalid user name or password");
    }

    private JsonObject activeOrders(User user, String start, String end) {
        Long from = null, to = null;
        if (start != null && end != null) {
            from = parseDate(start);
            to = parseDate(end);
            if (from == null || to == null || from > to) return invalid("Invalid date range");
        }
        List<Order> list = new ArrayList<>();
        for (Order o : data.orders) {
            if (o.tenant == user.tenant && active(o) && (from == null || (o.createdOn >= from && o.createdOn <= to))) list.add(o);
        }
        list.sort(Comparator.comparingLong(o -> o.createdOn));
        JsonArray orders = new JsonArray();
        for (Order o : list) orders.add(orderDto(o));
        JsonObject r = new JsonObject();
        r.add("activeOrders", orders);
        r.add("cancellationReasons", gson.toJsonTree(data.cancellationReasons));
        r.addProperty("maxProcessingTime", data.maxProcessingTime);
        return r;
    }

    private static Long parseDate(String s) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date date = format.parse(s, pos);
        if (date != null && pos.getIndex() == s.length()) return date.getTime();
        try {
            return Instant.parse(s).toEpochMilli();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject process(User user, String id) {
        Order o = order(user, id);
        if (o == null) return invalid("Order not found");
        if (!active(o)) return invalid("Order is no longer active");
        if (o.currentStatus.equals("PROCESSING") && !o.currentStateCreatedBy.equals(user.uid)) return busy(o);
        if (o.currentStatus.equals("NEW")) setStatus(o, "PROCESSING", user);
        PickData pick = pick(o);
        JsonArray items = new JsonArray();
        Tenant tenant = tenant(o.tenant);
        for (Line line : o.lines) {
            Product p = product(tenant, line.productId);
            if (p == null) continue;
            int stock = tenant.stock.getOrDefault(p.id, 0);
            JsonObject i = new JsonObject();
            i.addProperty("id", p.id);
            i.addProperty("sku", p.sku);
            i.addProperty("name", p.label);
            i.addProperty("description", p.description);
            i.addProperty("qty", line.qty);
            i.addProperty("scannedQty", pick.scannedItems.getOrDefault(p.sku, 0));
            i.addProperty("missingQty", pick.missingItems.getOrDefault(p.sku, 0));
            i.addProperty("itemPrice", p.price);
            i.addProperty("currency", o.currency);
            i.addProperty("hidedecimal", o.hideDecimal);
            i.addProperty("discount", p.discount);
            i.addProperty("discountPrice", p.discountPrice);
            i.addProperty("discountType", p.discountType);
            i.addProperty("imageUrl", p.imageUrl);
            i.addProperty("thumbnailUrl", p.thumbnailUrl);
            i.add("barcodes", gson.toJsonTree(p.barcodes));
            i.add("bin", p.bin);
            i.addProperty("hasinventory", user.hasInventory);
            i.addProperty("isoutofstock", p.outOfStock || stock <= 0);
            i.addProperty("quantity", stock);
            i.addProperty("customizationJson", p.customizationJson);
            i.addProperty("withReminder", p.withReminder);
            i.addProperty("isBag", false);
            items.add(i);
        }
        JsonObject r = message("OK", null);
        r.add("items", items);
        r.add("bags", gson.toJsonTree(pick.scannedBags));
        return r;
    }

    private JsonObject stop(User user, String id) {
        Order o = order(user, id);
        if (o == null) return invalid("Order not found");
        if (!o.currentStatus.equals("PROCESSING")) return invalid("Order is not being processed");
        if (!o.currentStateCreatedBy.equals(user.uid)) return busy(o);
        setStatus(o, "NEW", user);
        return message("OK", null);
    }

    private JsonObject cancel(User user, String id, String slug, String name) {
        Order o = order(user, id);
        if (o == null || !active(o)) return invalid("Order is no longer active");
        if (!flag(user.appConfig, "allowOrderCancellation")) return invalid("Cancellation is not allowed");
        if (blank(slug) && blank(name)) return invalid("Please select a reason");
        setStatus(o, "CANCELLED", user);
        o.cancellation = new JsonObject();
        o.cancellation.addProperty("slug", slug);
        o.cancellation.addProperty("name", name);
        o.cancellation.addProperty("by", user.uid);
        o.cancellation.addProperty("at", o.currentStateCreatedOn);
        return message("OK", null);
    }

    private JsonObject complete(User user, String id, JsonObject in) {
        Order o = order(user, id);
        if (o == null) return invalid("Order not found");
        if (!o.currentStatus.equals("PROCESSING") || !o.currentStateCreatedBy.equals(user.uid)) return invalid("Order is not being processed by you");
        o.pickData = gson.fromJson(in, PickData.class);
        PickData pick = pick(o);
        if (flag(user.appConfig, "mustScanBagsToComplete") && pick.scannedBags.isEmpty()) return invalid("Please scan a bag first");
        setStatus(o, "COMPLETED", user);
        if (user.hasInventory) {
            Tenant tenant = tenant(o.tenant);
            pick.scannedItems.forEach((sku, n) -> {
                Product p = product(tenant, sku);
                if (p != null) tenant.stock.put(p.id, tenant.stock.getOrDefault(p.id, 0) - n);
            });
        }
        return message("OK", null);
    }

    private void updateOrder(User user, Order o, JsonObject in) {
        if (!flag(user.appConfig, "allowOrderEdit")) throw new HttpError(403, "FORBIDDEN", "Editing orders is not allowed");
        if (!o.currentStatus.equals("PROCESSING") || !o.currentStateCreatedBy.equals(user.uid)) throw new HttpError(403, "FORBIDDEN", "Order is not being processed by you");
        JsonArray items = in.has("items") && in.get("items").isJsonArray() ? in.getAsJsonArray("items") : new JsonArray();
        Tenant tenant = tenant(o.tenant);
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String uid = str(item, "uid"), productId = str(item, "uidProduct") != null ? str(item, "uidProduct") : str(item, "sku");
            Line line = null;
            for (Line l : o.lines) {
                if (uid != null ? uid.equals(l.uid) : l.productId.equals(productId)) line = l;
            }
            if (flag(item, "markAsDelete")) {
                o.lines.remove(line);
            } else if (flag(item, "markAsUpdate")) {
                int qty = item.has("quantity") && !item.get("quantity").isJsonNull() ? (int) Math.round(item.get("quantity").getAsDouble()) : 0;
                if (line == null) {
                    Product p = product(tenant, productId);
                    if (p == null) throw new HttpError(400, "BAD_REQUEST", "Product not found: " + productId);
                    line = new Line();
                    line.uid = "l-" + o.id + "-" + UUID.randomUUID().toString().substring(0, 8);
                    line.productId = p.id;
                    o.lines.add(line);
                }
                line.qty = qty;
            }
        }
    }

    private JsonObject restock(User user, String sku, JsonElement qty) {
        Tenant tenant = tenant(user.tenant);
        Product p = sku == null ? null : product(tenant, sku);
        if (p == null) return invalid("Product not found");
        if (qty == null || qty.isJsonNull()) return invalid("Quantity is required");
        tenant.stock.put(p.id, tenant.stock.getOrDefault(p.id, 0) + (int) Math.round(qty.getAsDouble()));
        p.outOfStock = false;
        return message("OK", null);
    }

    private JsonObject outOfStock(User user, String tenantId) {
        long id;
        try {
            id = Long.parseLong(tenantId);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "BAD_REQUEST", "Invalid tenant " + tenantId);
        }
        if (id != user.tenant) throw new HttpError(403, "FORBIDDEN", "Not your tenant");
        Tenant tenant = tenant(id);
        JsonObject r = new JsonObject();
        for (Product p : tenant.products) r.addProperty(p.id, p.outOfStock || tenant.stock.getOrDefault(p.id, 0) <= 0);
        return r;
    }

    private JsonArray search(User user, String storeId, Map<String, String> q) {
        if (!storeId.equals(String.valueOf(user.tenant))) throw new HttpError(403, "FORBIDDEN", "Not your store");
        int limit;
        try {
            limit = Math.min(100, Integer.parseInt(q.getOrDefault("limit", "30")));
        } catch (NumberFormatException e) {
            limit = 30;
        }
        String term = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        boolean hasInventory = "true".equalsIgnoreCase(q.get("hasinventory"));
        Tenant tenant = tenant(user.tenant);
        List<Product> found = new ArrayList<>();
        for (Product p : term.isEmpty() ? Collections.<Product>emptyList() : tenant.products) {
            boolean match = contains(p.label, term) || contains(p.description, term) || contains(p.sku, term);
            for (String b : p.barcodes) match |= contains(b, term);
            if (match) found.add(p);
        }
        found.sort(Comparator.comparing(p -> p.label));
        JsonArray r = new JsonArray();
        for (Product p : found.subList(0, Math.min(limit, found.size()))) {
            JsonObject j = new JsonObject();
            j.addProperty("id", p.id);
            j.addProperty("uid", p.id);
            j.addProperty("sku", p.sku);
            j.addProperty("label", p.label);
            j.addProperty("description", p.description);
            j.addProperty("category", p.category);
            j.addProperty("price", p.price);
            j.addProperty("discount", p.discount);
            j.addProperty("discountPrice", p.discountPrice);
            j.addProperty("discountType", p.discountType);
            j.addProperty("imageUrl", p.imageUrl);
            j.addProperty("thumbnailUrl", p.thumbnailUrl);
            j.addProperty("hasinventory", hasInventory);
            j.addProperty("quantity", hasInventory ? tenant.stock.getOrDefault(p.id, 0) : 1);
            j.addProperty("outOfStock", p.outOfStock);
            r.add(j);
        }
        return r;
    }

    // ---- helpers over the data ----

    private static boolean contains(String s, String term) {
        return s != null && s.toLowerCase(Locale.ROOT).contains(term);
    }

    private Order defaults(Order o) {
        if (o.createdOn == 0) o.createdOn = System.currentTimeMillis();
        if (o.currentStateCreatedOn == 0) o.currentStateCreatedOn = o.createdOn;
        if (o.sequenceNumber == null) o.sequenceNumber = String.valueOf(data.orders.size() + 100);
        if (o.orderSequenceNumber == null) o.orderSequenceNumber = o.id;
        return o;
    }

    private static boolean active(Order o) {
        return o.currentStatus.equals("NEW") || o.currentStatus.equals("PROCESSING");
    }

    private Order order(User user, String id) {
        Order o = order(id);
        return o != null && o.tenant == user.tenant ? o : null;
    }

    private Tenant tenant(long id) {
        return data.tenants.computeIfAbsent(String.valueOf(id), k -> new Tenant());
    }

    private static Product product(Tenant tenant, String idOrSku) {
        for (Product p : tenant.products) if (p.id.equals(idOrSku) || idOrSku.equals(p.sku)) return p;
        return null;
    }

    private static PickData pick(Order o) {
        if (o.pickData == null) o.pickData = new PickData();
        if (o.pickData.missingItems == null) o.pickData.missingItems = new LinkedHashMap<>();
        if (o.pickData.scannedItems == null) o.pickData.scannedItems = new LinkedHashMap<>();
        if (o.pickData.scannedBags == null) o.pickData.scannedBags = new ArrayList<>();
        return o.pickData;
    }

    private static void setStatus(Order o, String status, User user) {
        o.currentStatus = status;
        o.currentStateCreatedOn = System.currentTimeMillis();
        o.currentStateCreatedBy = user.uid;
    }

    private JsonObject busy(Order o) {
        String name = o.currentStateCreatedBy;
        for (User u : data.users) if (u.uid.equals(o.currentStateCreatedBy)) name = u.fullName;
        return invalid("Order is being processed by " + name);
    }

    private String missingText() {
        JsonObject en = data.languages.getAsJsonObject("en");
        String text = en == null ? null : str(en.getAsJsonObject("commonStrings"), "missing");
        return text == null ? "Missing" : text;
    }

    private JsonObject orderDto(Order o) {
        PickData pick = pick(o);
        int items = 0;
        for (Line l : o.lines) items += l.qty;
        JsonObject d = new JsonObject();
        d.addProperty("id", o.id);
        d.addProperty("sequenceNumber", o.sequenceNumber);
        d.addProperty("orderSequenceNumber", o.orderSequenceNumber);
        d.addProperty("numberOfItems", items);
        d.addProperty("totalSize", o.lines.size());
        d.addProperty("customerName", o.customer.name);
        d.addProperty("currentStatus", o.currentStatus);
        d.addProperty("currentStateCreatedOn", o.currentStateCreatedOn);
        d.addProperty("currentStateCreatedBy", o.currentStateCreatedBy);
        d.addProperty("createdOn", o.createdOn);
        d.addProperty("isStarCustomer", o.isStarCustomer);
        d.addProperty("isFirstTimeCustomer", o.isFirstTimeCustomer);
        d.addProperty("customerNote", o.customerNote);
        d.addProperty("orderNote", o.orderNote);
        d.addProperty("notes", o.notes);
        d.addProperty("status", pick.missingItems.isEmpty() ? o.currentStatus : missingText());
        d.add("pickData", gson.toJsonTree(pick));
        JsonObject customer = new JsonObject();
        customer.addProperty("name", o.customer.name);
        customer.addProperty("phone", o.customer.phone);
        d.add("marketCustomer", customer);
        return d;
    }

    private JsonObject orderJson(Order o) {
        Tenant tenant = tenant(o.tenant);
        JsonArray items = new JsonArray();
        double subtotal = 0;
        for (Line l : o.lines) {
            Product p = product(tenant, l.productId);
            if (p == null) continue;
            double price = p.price == null ? 0 : p.price;
            subtotal += price * l.qty;
            JsonObject i = new JsonObject();
            i.addProperty("uid", l.uid);
            i.addProperty("id", p.id);
            i.addProperty("sku", p.sku);
            i.addProperty("category", p.category);
            i.addProperty("label", p.label);
            i.addProperty("quantity", (double) l.qty);
            i.addProperty("itemPrice", price);
            items.add(i);
        }
        JsonObject currency = new JsonObject();
        currency.addProperty("name", o.currency);
        currency.addProperty("iso", o.currency);
        currency.addProperty("exchangeRate", 1.0);
        currency.addProperty("symbol", o.currency.equals("USD") ? "$" : o.currency);
        currency.addProperty("hideDecimals", o.hideDecimal);
        JsonObject customer = new JsonObject();
        customer.addProperty("userId", o.customer.userId);
        customer.addProperty("uid", o.customer.uid);
        customer.addProperty("name", o.customer.name);
        customer.addProperty("phone", o.customer.phone);
        customer.addProperty("email", o.customer.email);
        JsonObject r = new JsonObject();
        r.addProperty("subtotal", Math.round(subtotal * 100) / 100.0);
        r.add("items", items);
        r.addProperty("uid", o.id);
        r.add("currency", currency);
        r.add("customer", customer);
        return r;
    }
}
