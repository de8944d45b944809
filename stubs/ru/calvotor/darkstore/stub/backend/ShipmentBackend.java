// Stand-in for the store's backend, the shipment from a store (the app's ShipmentApi, DMS):
// tasks/shipment-from-store/active, /create, /{taskId} (GET, DELETE), /{taskId}/recipient,
// /{taskId}/products/{productId}/stocks, .../piece/upsert, .../weight/upsert,
// .../check-weight-product-stocks, DELETE .../products/{productId}, /{taskId}/prepare-for-shipment,
// /{taskId}/ship, /{taskId}/cancel. Tasks are kept in memory; the stocks are the shared catalogue's
// (ProductBackend: dated parts, pieces or grams for a weighed product, sent as its pieces; whether the
// store sells it), checked on each upsert and taken off the sender's stock when the task is shipped.
package ru.calvotor.darkstore.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ShipmentBackend implements BackendServer.Feature {

    private static final String TASKS = BackendServer.DMS + "tasks/shipment-from-store/";
    private static final Pattern TASK_PATH = Pattern.compile(
            "([0-9a-f-]{36})(/recipient|/prepare-for-shipment|/ship|/cancel|/products/([^/]+)(/stocks|/piece/upsert|/weight/upsert|/check-weight-product-stocks)?)?");

    /** A product in a task: piece batches (quantity) or weighed batches (the weights in grams). */
    private static final class Line {
        final boolean weighed;
        int version;
        int sortIndex;
        JsonArray parts;

        Line(boolean weighed) {
            this.weighed = weighed;
        }
    }

    private static final class Task {
        final String taskId = UUID.randomUUID().toString();
        String number;
        String storeId;
        String recipientStoreId;
        String responsibleUserId;
        Date createdAt = new Date();
        String status = "IN_PROGRESS";
        final Map<String, Line> lines = new LinkedHashMap<>();
    }

    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final StoreBackend store;
    private final ProductBackend catalogue;
    private int nextNumber = 100201;

    ShipmentBackend(StoreBackend store) {
        this.store = store;
        this.catalogue = ProductBackend.of(store);
    }

    @Override
    public synchronized StoreBackend.Reply answer(String method, String path, String profileId, JsonElement body) {
        if (!path.startsWith(TASKS)) return null;
        StoreBackend.Shift shift = store.shiftOf(profileId);
        if (shift == null) return StoreBackend.error(200, "SHIFT_NOT_FOUND");
        String rest = path.substring(TASKS.length());
        JsonObject o = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (method.equals("GET") && rest.equals("active")) return active(shift);
        if (method.equals("POST") && rest.equals("create")) return create(shift, profileId, o);
        Matcher m = TASK_PATH.matcher(rest);
        if (!m.matches()) return null;
        Task task = tasks.get(m.group(1));
        if (task == null || !task.storeId.equals(shift.storeId())) return StoreBackend.error(200, "TASK_NOT_FOUND");
        String action = m.group(2) == null ? "" : m.group(3) == null ? m.group(2) : m.group(4) == null ? "/products" : m.group(4);
        switch (method + " " + action) {
            case "GET ": return StoreBackend.ok(json(task));
            case "DELETE ": return delete(task);
            case "POST /recipient": return recipient(task, o);
            case "GET /stocks": return stocks(task, m.group(3));
            case "POST /piece/upsert": return upsert(task, m.group(3), o, false);
            case "POST /weight/upsert": return upsert(task, m.group(3), o, true);
            case "POST /check-weight-product-stocks": return checkWeights(task, m.group(3), o);
            case "DELETE /products": return removeProduct(task, m.group(3));
            case "POST /prepare-for-shipment": return prepare(task);
            case "POST /ship": return ship(task);
            case "POST /cancel": return cancel(task);
            default: return null;
        }
    }

    /** The tasks of a store, by status (for a test). */
    synchronized List<String> describe(String storeId) {
        List<String> out = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (!t.storeId.equals(storeId)) continue;
            StringBuilder s = new StringBuilder(t.status).append(" to ").append(t.recipientStoreId);
            t.lines.forEach((id, l) -> s.append(' ').append(id).append('=').append(l.parts));
            out.add(s.toString());
        }
        return out;
    }

    private StoreBackend.Reply active(StoreBackend.Shift shift) {
        JsonArray list = new JsonArray();
        for (Task t : tasks.values()) {
            if (!t.storeId.equals(shift.storeId())) continue;
            if (!t.status.equals("IN_PROGRESS") && !t.status.equals("READY_FOR_SHIPMENT")) continue;
            JsonObject c = new JsonObject();
            c.addProperty("taskId", t.taskId);
            c.addProperty("responsibleUserId", t.responsibleUserId);
            c.addProperty("recipientStoreId", t.recipientStoreId);
            c.addProperty("status", t.status);
            c.addProperty("totalSkuCount", t.lines.size());
            c.addProperty("totalQuantity", t.lines.values().stream().mapToInt(ShipmentBackend::quantity).sum());
            list.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("tasks", list);
        return StoreBackend.ok(o);
    }

    private StoreBackend.Reply create(StoreBackend.Shift shift, String profileId, JsonObject body) {
        String recipient = str(body, "recipientStoreId");
        if (!isRecipient(recipient, shift.storeId())) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
        Task t = new Task();
        t.number = String.valueOf(nextNumber++);
        t.storeId = shift.storeId();
        t.recipientStoreId = recipient;
        t.responsibleUserId = profileId;
        tasks.put(t.taskId, t);
        return StoreBackend.ok(json(t));
    }

    private StoreBackend.Reply recipient(Task t, JsonObject body) {
        String recipient = str(body, "newRecipientStoreId");
        if (!t.status.equals("IN_PROGRESS")) return StoreBackend.error(200, "TASK_STATE_ALREADY_CHANGED");
        if (!isRecipient(recipient, t.storeId)) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
        t.recipientStoreId = recipient;
        return StoreBackend.ok(json(t));
    }

    private StoreBackend.Reply stocks(Task t, String productId) {
        JsonArray parts = new JsonArray();
        for (ProductBackend.Part b : catalogue.stock(t.storeId, productId)) parts.add(part(productId, b));
        JsonObject o = new JsonObject();
        o.add("parts", parts);
        o.addProperty("isForSale", ProductBackend.forSale(t.storeId, productId));
        return StoreBackend.ok(o);
    }

    /** Piece parts carry a quantity, weighed parts their weights; none may exceed its part's stock. */
    private StoreBackend.Reply upsert(Task t, String productId, JsonObject body, boolean weighed) {
        if (!t.status.equals("IN_PROGRESS")) return StoreBackend.error(200, "TASK_STATE_ALREADY_CHANGED");
        List<ProductBackend.Part> stock = catalogue.stock(t.storeId, productId);
        if (stock.isEmpty()) return StoreBackend.error(200, "PRODUCT_STOCKS_CHANGED");
        JsonArray parts = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("parts")) {
            JsonObject p = e.getAsJsonObject();
            if (count(weighed, p) == 0) continue;
            if (amount(weighed, p) > available(stock, p)) return StoreBackend.error(200, "PRODUCT_STOCKS_CHANGED");
            parts.add(p);
        }
        Line line = t.lines.get(productId);
        if (line != null && line.weighed != weighed) return StoreBackend.error(200, "EXPECTED_PIECE_PRODUCT");
        if (parts.isEmpty()) {
            t.lines.remove(productId);
            return StoreBackend.ok(json(t));
        }
        if (line == null) {
            line = new Line(weighed);
            line.sortIndex = t.lines.size();
            t.lines.put(productId, line);
        }
        line.version++;
        line.parts = parts;
        return StoreBackend.ok(json(t));
    }

    /** The weights of each sent part beyond the grams its part of the stock holds, in the order sent. */
    private StoreBackend.Reply checkWeights(Task t, String productId, JsonObject body) {
        List<ProductBackend.Part> stock = catalogue.stock(t.storeId, productId);
        JsonArray out = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("parts")) {
            JsonObject p = e.getAsJsonObject();
            int left = available(stock, p);
            JsonArray excess = new JsonArray();
            for (JsonElement w : p.getAsJsonArray("weightsInGrams")) {
                left -= w.getAsInt();
                if (left < 0) excess.add(w);
            }
            JsonObject r = new JsonObject();
            r.add("excessWeightsInGrams", excess);
            r.add("productionDate", p.get("productionDate"));
            r.add("bestBeforeDate", p.get("bestBeforeDate"));
            out.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("parts", out);
        return StoreBackend.ok(o);
    }

    private StoreBackend.Reply removeProduct(Task t, String productId) {
        if (!t.status.equals("IN_PROGRESS")) return StoreBackend.error(200, "TASK_STATE_ALREADY_CHANGED");
        t.lines.remove(productId);
        return StoreBackend.ok(json(t));
    }

    private StoreBackend.Reply prepare(Task t) {
        if (!t.status.equals("IN_PROGRESS") || t.lines.isEmpty()) return StoreBackend.error(200, "TASK_STATE_ALREADY_CHANGED");
        t.status = "READY_FOR_SHIPMENT";
        return StoreBackend.ok(json(t));
    }

    /** Shipping takes the task's goods off the sender's stock, part by part (all or nothing). */
    private StoreBackend.Reply ship(Task t) {
        if (!t.status.equals("READY_FOR_SHIPMENT")) return StoreBackend.error(200, "TASK_STATE_ALREADY_CHANGED");
        for (Map.Entry<String, Line> e : t.lines.entrySet()) {
            List<ProductBackend.Part> stock = catalogue.stock(t.storeId, e.getKey());
            for (JsonElement p : e.getValue().parts) {
                if (amount(e.getValue().weighed, p.getAsJsonObject()) > available(stock, p.getAsJsonObject())) {
                    return StoreBackend.error(200, "PRODUCT_STOCKS_CHANGED");
                }
            }
        }
        t.lines.forEach((productId, line) -> line.parts.forEach(e -> {
            JsonObject p = e.getAsJsonObject();
            catalogue.take(t.storeId, productId, str(p, "productionDate"), str(p, "bestBeforeDate"), amount(line.weighed, p));
        }));
        t.status = "SHIPPED";
        return StoreBackend.ok(null);
    }

    private StoreBackend.Reply cancel(Task t) {
        if (!t.status.equals("READY_FOR_SHIPMENT")) return StoreBackend.error(200, "TASK_STATE_ALREADY_CHANGED");
        t.status = "CANCELED";
        return StoreBackend.ok(null);
    }

    private StoreBackend.Reply delete(Task t) {
        if (!t.status.equals("IN_PROGRESS")) return StoreBackend.error(200, "TASK_STATE_ALREADY_CHANGED");
        tasks.remove(t.taskId);
        return StoreBackend.ok(null);
    }

    private JsonObject json(Task t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.taskId);
        o.addProperty("recipientStoreId", t.recipientStoreId);
        o.addProperty("taskNumber", t.number);
        o.addProperty("createdAt", f.format(t.createdAt));
        o.addProperty("responsibleUserId", t.responsibleUserId);
        o.addProperty("status", t.status);
        JsonArray pieces = new JsonArray();
        JsonArray weighed = new JsonArray();
        t.lines.forEach((productId, line) -> {
            JsonObject p = new JsonObject();
            p.addProperty("productId", productId);
            p.addProperty("version", line.version);
            p.addProperty("sortIndex", line.sortIndex);
            p.add("parts", line.parts);
            p.addProperty("isForSale", ProductBackend.forSale(t.storeId, productId));
            (line.weighed ? weighed : pieces).add(p);
        });
        o.add("pieceProducts", pieces);
        o.add("weightProducts", weighed);
        boolean inProgress = t.status.equals("IN_PROGRESS");
        boolean ready = t.status.equals("READY_FOR_SHIPMENT");
        o.addProperty("cancellable", ready);
        o.addProperty("shippable", ready);
        o.addProperty("preparableForShipment", inProgress && !t.lines.isEmpty());
        o.addProperty("deletable", inProgress);
        return o;
    }

    /** The stock of the part of the same dates: pieces, or grams for a weighed product. */
    private static int available(List<ProductBackend.Part> stock, JsonObject part) {
        return stock.stream().filter(b -> b.productionDate().equals(str(part, "productionDate"))
                && b.bestBeforeDate().equals(str(part, "bestBeforeDate"))).mapToInt(ProductBackend.Part::quantity).sum();
    }

    /** A part of the stock as the app reads it (a weighed product's in pieces). */
    private static JsonObject part(String productId, ProductBackend.Part b) {
        JsonObject o = new JsonObject();
        o.addProperty("quantity", ProductBackend.pieces(productId, b.quantity()));
        o.addProperty("productionDate", b.productionDate());
        o.addProperty("bestBeforeDate", b.bestBeforeDate());
        return o;
    }

    private static int quantity(Line line) {
        int n = 0;
        for (JsonElement e : line.parts) n += count(line.weighed, e.getAsJsonObject());
        return n;
    }

    /** Pieces in a part: its quantity, or its number of weights. */
    private static int count(boolean weighed, JsonObject part) {
        return weighed ? part.getAsJsonArray("weightsInGrams").size() : part.get("quantity").getAsInt();
    }

    /** What a part takes off the stock: its pieces, or the grams its weights sum to. */
    private static int amount(boolean weighed, JsonObject part) {
        if (!weighed) return part.get("quantity").getAsInt();
        int grams = 0;
        for (JsonElement w : part.getAsJsonArray("weightsInGrams")) grams += w.getAsInt();
        return grams;
    }

    private static boolean isRecipient(String storeId, String senderId) {
        return storeId != null && Seed.STORES.containsKey(storeId) && !storeId.equals(senderId);
    }

    private static String str(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
