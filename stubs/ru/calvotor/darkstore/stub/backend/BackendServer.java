// Stand-in for the store's backend: an HTTPS server (JDK HttpsServer) on port 443 that answers the
// program's fixed addresses https://api-p01.example/darkstore/ (DS), https://api-p01.example/dms-mobile/
// (DMS), https://api-p01.example/colibri/ (the app's analytics) and https://health.example/ (the alarm file),
// routed by the Host header and the path; the answers come from StoreBackend. The program reaches it by
// settings alone: a JVM hosts file (-Djdk.net.hosts.file) maps those names to the loopback address the
// server is bound to, and a trust store (-Djavax.net.ssl.trustStore) holds its certificate (both made at
// build time, see pom.xml).
// Tests start it from BackendStubListener (surefire), before any Robolectric sandbox.
package ru.calvotor.darkstore.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public final class BackendServer {

    public static final String DS = "/darkstore/";
    public static final String DMS = "/dms-mobile/";
    private static final int PORT = 443;
    /** Loopback addresses tried in turn, so that two builds on one machine each get a server. */
    private static final int MAX_LOOPBACK = 32;

    private static BackendServer running;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private volatile StoreBackend backend = new StoreBackend();
    private volatile List<Feature> features = features(backend);
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });

    /** A feature's endpoints, in a file of its own: the answer to a call of its own (DS or DMS path), else null. */
    interface Feature {
        StoreBackend.Reply answer(String method, String path, String profileId, JsonElement body);
    }

    /** The features' stand-ins, on the shared state of the store backend (employees, shifts). */
    private static List<Feature> features(StoreBackend store) {
        SupplyBackend supplies = new SupplyBackend(store);
        OrderBackend orders = new OrderBackend(store);
        AssignmentBackend assignments = new AssignmentBackend(store);
        return List.of(
                ProductBackend.of(store),
                new ShipmentBackend(store),
                new NightlyInventoryBackend(store),
                assignments,
                new DeliveryBackend(store, orders, assignments),
                supplies,
                new RollCageBackend(store, supplies),
                new ParcelPlacementBackend(store),
                orders,
                new GoodsBackend(store));
    }

    private BackendServer(HttpsServer server) {
        this.server = server;
    }

    /**
     * Starts the server once per JVM from the system properties the build sets: stub.keystore (the
     * server's PKCS12 key store, password changeit) and jdk.net.hosts.file (rewritten when 127.0.0.1:443
     * is taken by another build and the server binds another loopback address).
     */
    public static synchronized BackendServer startFromProperties() throws Exception {
        if (running == null) {
            String keystore = System.getProperty("stub.keystore");
            if (keystore == null) throw new IllegalStateException("stub.keystore is not set");
            String hosts = System.getProperty("jdk.net.hosts.file");
            running = start(keystore, "changeit".toCharArray(), hosts == null ? null : Path.of(hosts));
        }
        return running;
    }

    public static BackendServer start(String keystore, char[] password, Path hostsFile) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, password);
        // JSSE explicitly: Robolectric later puts Conscrypt first among the providers, and JSSE's
        // tables must be built before that (the warm-up handshake below builds them).
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        SSLEngine warm = ctx.createSSLEngine();
        warm.setUseClientMode(false);
        warm.beginHandshake();

        HttpsServer https = null;
        String address = null;
        for (int i = 1; i <= MAX_LOOPBACK && https == null; i++) {
            address = "127.0.0." + i;
            try {
                https = HttpsServer.create(new InetSocketAddress(address, PORT), 0);
            } catch (BindException taken) {
                if (i == MAX_LOOPBACK) throw taken;
            }
        }
        if (hostsFile != null) {
            Files.writeString(hostsFile, "127.0.0.1 localhost\n" + address + " api-p01.example health.example\n"
                    + "::1 localhost\n");
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        BackendServer s = new BackendServer(https);
        https.createContext("/", s::handle);
        https.setExecutor(s.executor);
        https.start();
        System.out.println("[backend stub] listening on https://" + address + ":" + PORT
                + " for api-p01.example and health.example");
        return s;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        synchronized (BackendServer.class) {
            if (running == this) running = null;
        }
    }

    /** Back to the seeded state: no sessions, shifts or changes that an earlier run made. */
    public void reset() {
        backend = new StoreBackend();
        features = features(backend);
    }

    /** The seeded backend's state, for a run that wants to read it (e.g. the last SMS code). */
    public String lastSmsCode(String phone) {
        return backend.lastSmsCode(phone);
    }

    /** The shipment tasks of a store, one line each: status, recipient, products and parts. */
    public List<String> shipments(String storeId) {
        return feature(ShipmentBackend.class).describe(storeId);
    }

    /** A store's whole stock of a product in the shared catalogue (pieces, or grams for a weighed one). */
    public int stock(String storeId, String productId) {
        return ProductBackend.of(backend).quantity(storeId, productId);
    }

    /** The counted quantity of a product in a store's nightly inventory task, null when not counted. */
    public Integer nightlyCounted(String storeId, String productId) {
        return feature(NightlyInventoryBackend.class).counted(storeId, 0, productId);
    }

    /** The recounted quantity of a product in a store's second pass (the next iteration), null when not counted. */
    public Integer nightlyRecounted(String storeId, String productId) {
        return feature(NightlyInventoryBackend.class).counted(storeId, 1, productId);
    }

    /** The status of a store's nightly inventory iteration. */
    public String nightlyIterationStatus(String storeId) {
        return feature(NightlyInventoryBackend.class).iterationStatus(storeId);
    }

    /** The assignments of a responsible employee (AssignmentBackend), as JSON. */
    public String assignmentsOf(String profileId) {
        return gson.toJson(feature(AssignmentBackend.class).assignmentsOf(profileId));
    }

    /** The delivery stand-in's state of an order by its number, or null. */
    public DeliveryBackend.OrderView deliveryOrder(String number) {
        return feature(DeliveryBackend.class).order(number);
    }

    /** A supply's status (SupplyBackend), for a test to check what the program sent. */
    public String supplyStatus(String taskId) {
        return feature(SupplyBackend.class).status(taskId);
    }

    /** The packs of a product that the package from the warehouse has accepted (SupplyBackend). */
    public int supplyPackagesAccepted(String productId) {
        return feature(SupplyBackend.class).packagesAccepted(productId);
    }

    /** The supplies' uploaded attachment files that are not deleted (SupplyBackend). */
    public int supplyFilesKept() {
        return feature(SupplyBackend.class).filesKept();
    }

    /** A supply task (plain, roll-cage) or a parcel-placement task as the stand-in holds it (its JSON), or null. */
    public String supplyTask(String taskId) {
        for (Feature f : features) {
            String json = f instanceof RollCageBackend r ? r.taskJson(taskId)
                    : f instanceof ParcelPlacementBackend p ? p.taskJson(taskId)
                    : f instanceof SupplyBackend s ? s.taskJson(taskId) : null;
            if (json != null) return json;
        }
        return null;
    }

    /** An order task's state in the stand-in (its status, its order's and each position's picked count), or null. */
    public String orderTaskState(String taskId) {
        return feature(OrderBackend.class).state(taskId);
    }

    /** A feature's stand-in by its class (e.g. GoodsBackend), for a run that reads its state. */
    public <T> T feature(Class<T> type) {
        return features.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** Turns the alarm kill-switch (the health host's darkstore.json) on or off. */
    public void setAlarm(boolean enabled, String title, String message) {
        backend.setAlarm(enabled, title, message);
    }

    /** From now on the client of this version (as its User-Agent names it) gets 426 on every call. */
    public void refuseVersion(String version) {
        backend.refuseVersion(version);
    }

    /** Expires every access token issued so far, as time would. */
    public void expireAccessTokens() {
        backend.expireAccessTokens();
    }

    /** Calls to this path (as after /darkstore/ or /dms-mobile/, without the query) fail with 500 (true) or are answered again. */
    public void failPath(String path, boolean failing) {
        backend.failPath(path, failing);
    }

    /** The push token that the employee with this phone subscribed with, or null. */
    public String pushToken(String phone) {
        return backend.pushToken(backend.profileIdByPhone(phone));
    }

    /** How many times the employee with this phone has fetched the settings (GET settings). */
    public int settingsFetches(String phone) {
        return backend.settingsFetches(backend.profileIdByPhone(phone));
    }

    /** The types of the app's analytics events received (POST colibri/events/track), in order. */
    public List<String> analyticsEvents() {
        return backend.eventTypes();
    }

    /** The role of the open shift of the employee with this phone, or null when no shift is open. */
    public String openShiftRole(String phone) {
        StoreBackend.Shift shift = backend.shiftOf(backend.profileIdByPhone(phone));
        return shift == null ? null : shift.role();
    }

    private void handle(HttpExchange ex) throws IOException {
        StoreBackend.Reply reply = null;
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            JsonElement body = readBody(ex.getRequestBody());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (host.equals("health.example")) {
                reply = path.equals("/darkstore.json") || path.equals("/darkstore.beta.json")
                        ? backend.alarm() : StoreBackend.error(404, "UNSUPPORTED_OPERATION");
            } else if (method.equals("POST") && path.equals("/colibri/events/track")) {
                reply = backend.trackEvent(body); // the app's analytics, sent without a token
            } else if ((path.startsWith(DS) || path.startsWith(DMS))
                    && (reply = backend.checkVersion(ex.getRequestHeaders().getFirst("User-Agent"))) != null) {
                // A refused client version: nothing else is answered.
            } else if ((path.startsWith(DS) || path.startsWith(DMS))
                    && (reply = backend.checkFailing(path.substring(path.indexOf('/', 1) + 1))) != null) {
                // A failing call.
            } else if (path.startsWith(DS) || path.startsWith(DMS)) {
                // The login and the shift first, then each feature's stand-in.
                reply = path.startsWith(DS) ? darkstore(method, path.substring(DS.length()), auth,
                        body.isJsonObject() ? body.getAsJsonObject() : new JsonObject()) : null;
                String profileId = backend.profileOf(auth);
                String query = ex.getRequestURI().getRawQuery();
                for (int i = 0; (reply == null || reply.status() == 404) && profileId != null && i < features.size(); i++) {
                    reply = features.get(i).answer(method, query == null ? path : path + "?" + query, profileId, body);
                }
                if (reply == null && profileId == null) reply = StoreBackend.unauthorized();
            }
            if (reply == null) reply = StoreBackend.error(404, "UNSUPPORTED_OPERATION");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = StoreBackend.error(500, "TECHNICAL_ERROR");
        }
        System.out.println("[backend stub] " + method + " " + path + " -> " + reply.status()
                + (reply.status() == 404 ? " (not answered by the stand-in)" : ""));
        byte[] out = gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private StoreBackend.Reply darkstore(String method, String path, String auth, JsonObject body) {
        // Calls made before the user has a token.
        if (method.equals("POST")) {
            switch (path) {
                case "authorization/password": return backend.authByPassword(body);
                case "authorization/code/confirmation": return backend.requestCode(body);
                case "authorization/code": return backend.authByCode(body);
                case "authorization/refresh": return backend.refresh(body);
                default: break;
            }
        }
        String profileId = backend.profileOf(auth);
        if (profileId == null) return StoreBackend.unauthorized();
        switch (method + " " + path) {
            case "POST authorization/logout": return backend.logout(profileId);
            case "GET profiles/current": return backend.currentProfile(profileId);
            case "POST profiles/by-ids": return backend.profilesByIds(body);
            case "POST pushes/v2/subscribe": return backend.subscribePush(profileId, body);
            case "GET settings": return backend.settings(profileId);
            case "GET shifts/active": return backend.activeShift(profileId);
            case "PUT shifts": return backend.openShift(profileId, body);
            case "DELETE shifts": return backend.closeShift(profileId);
            case "POST tasks/picking/statistics":
                return backend.pickingStatistics(profileId, feature(OrderBackend.class)::picked);
            case "GET dictionaries/warehouses": return backend.warehouses();
            case "POST dictionaries/warehouses/inventory/search": return backend.searchInventoryWarehouses(body);
            default: break;
        }
        if (method.equals("POST") && path.startsWith("pushes/v2/unsubscribe/")) {
            return backend.unsubscribePush(path.substring("pushes/v2/unsubscribe/".length()));
        }
        return StoreBackend.error(404, "UNSUPPORTED_OPERATION");
    }

    private static JsonElement readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException notJson) { // a multipart upload: its text
            return new JsonPrimitive(text);
        }
    }

    /** Runs the stand-in alone: java ... BackendServer target/stub/server.p12 */
    public static void main(String[] args) throws Exception {
        start(args[0], "changeit".toCharArray(), null);
        Thread.currentThread().join();
    }
}
