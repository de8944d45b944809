// Stand-in for the store's backend, the nightly inventory (the app's NightlyInventoryApi, DMS):
// tasks/inventory/nightly/available, /{taskId} (GET), /{taskId}/start, /{taskId}/products/{productId}
// (POST adds, PUT sets a counted quantity), /{taskId}/products/{productId}/parts, /{taskId}/finish,
// /products/calibrate, and of an iteration (revisions/iterations/{iterationId}/...): the products not
// inventoried, a product's count, the discrepancies (list, one, PUT a corrected quantity) and finish.
// Each store has one first iteration (number 0) with one task whose planned products are the store's
// stocked piece products in the shared catalogue (ProductBackend), the stock as the planned quantity; a
// weighed label is calibrated to its own weighed product (counted in pieces). Finishing an iteration
// takes the corrected quantities as the result; where counts still differ from the plan, the next
// iteration (the second pass) is planned: one recount task of those products, under the main category
// of the first, its previous iterations' counts attached. State in memory.
package ru.calvotor.darkstore.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class NightlyInventoryBackend implements BackendServer.Feature {

    private static final String NIGHTLY = BackendServer.DMS + "tasks/inventory/nightly/";
    private static final Pattern TASK = Pattern.compile("([^/?]+)(/start|/finish|/products/([^/]+)(/parts)?)?");
    private static final Pattern ITERATION = Pattern.compile(
            "revisions/iterations/([^/]+)(/finish|/products/not-inventoried|/products/([^/]+)|/discrepancies|/discrepancies/products/([^/]+))");

    private static final class Task {
        String taskId;
        int number;
        String storeId;
        String status = "CREATED";
        String userId;
        /** The main category of a recount task (nomenclature category); null in a first pass. */
        String mainCategory;
        final Date createdAt = new Date();
        /** productId → planned quantity, and → counted quantity (in the order counted). */
        final Map<String, Integer> planned = new LinkedHashMap<>();
        final Map<String, Integer> counted = new LinkedHashMap<>();
    }

    private static final class Iteration {
        String iterationId;
        int number;
        Iteration previous;
        String status = "IN_PROGRESS";
        Date finishedAt;
        Task task;
    }

    private final StoreBackend store;
    private final ProductBackend catalogue;
    private final Map<String, Iteration> iterations = new LinkedHashMap<>();
    private static final Map<String, String> CATEGORY_NAMES = Map.of("FOOD", "Продукты питания",
            "BAKERY", "Хлеб и выпечка", "FRESH", "Овощи и фрукты");

    NightlyInventoryBackend(StoreBackend store) {
        this.store = store;
        this.catalogue = ProductBackend.of(store);
        for (String storeId : Seed.STORES.keySet()) {
            Map<String, Integer> planned = new LinkedHashMap<>();
            for (ProductBackend.Product p : ProductBackend.all()) {
                int stock = catalogue.quantity(storeId, p.id());
                if (!p.weighed() && stock > 0) planned.put(p.id(), stock);
            }
            plan(storeId, planned, null);
        }
    }

    /** Plans a store's iteration after [previous] (null: the first): one task of the planned products. */
    private void plan(String storeId, Map<String, Integer> planned, Iteration previous) {
        int n = iterations.size() + 1;
        Iteration it = new Iteration();
        it.iterationId = "9e1a4b2c-3d5e-4f60-8a7b-0c1d2e3f" + String.format(Locale.ROOT, "%04d", 60 + n);
        it.number = previous == null ? 0 : previous.number + 1;
        it.previous = previous;
        Task t = new Task();
        t.taskId = "9e1a4b2c-3d5e-4f60-8a7b-1c1d2e3f" + String.format(Locale.ROOT, "%04d", 60 + n);
        t.number = 6100 + n;
        t.storeId = storeId;
        t.planned.putAll(planned);
        if (previous != null) t.mainCategory = ProductBackend.byId(planned.keySet().iterator().next()).nomenclatureCategory();
        it.task = t;
        iterations.put(it.iterationId, it);
    }

    @Override
    public synchronized StoreBackend.Reply answer(String method, String path, String profileId, JsonElement body) {
        if (!path.startsWith(NIGHTLY)) return null;
        StoreBackend.Shift shift = store.shiftOf(profileId);
        if (shift == null) return StoreBackend.error(200, "SHIFT_NOT_FOUND");
        String rest = path.substring(NIGHTLY.length());
        JsonObject o = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (method.equals("GET") && rest.startsWith("available?storeId=")) {
            return available(rest.substring("available?storeId=".length()));
        }
        if (method.equals("POST") && rest.equals("products/calibrate")) return calibrate(o);
        Matcher m = ITERATION.matcher(rest);
        if (m.matches()) {
            Iteration it = iterations.get(m.group(1));
            if (it == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
            if (m.group(2).equals("/finish") && method.equals("POST")) return finishIteration(it);
            if (m.group(2).equals("/products/not-inventoried") && method.equals("GET")) return notInventoried(it);
            if (m.group(3) != null && method.equals("GET")) return iterationProduct(it.task, m.group(3));
            if (m.group(2).equals("/discrepancies") && method.equals("GET")) return discrepancies(it);
            if (m.group(4) != null && method.equals("GET")) return StoreBackend.ok(count(it, m.group(4)));
            if (m.group(4) != null && method.equals("PUT")) return correct(it, m.group(4), o);
            return null;
        }
        m = TASK.matcher(rest);
        if (!m.matches()) return null;
        Iteration it = iterationOfTask(m.group(1));
        if (it == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        Task t = it.task;
        String action = m.group(2) == null ? "" : m.group(3) == null ? m.group(2) : m.group(4) == null ? "/products" : "/parts";
        switch (method + " " + action) {
            case "GET ": return StoreBackend.ok(json(it));
            case "POST /start":
                if (!t.status.equals("CREATED")) return StoreBackend.error(200, "TASK_ALREADY_STARTED");
                t.status = "IN_PROGRESS";
                t.userId = profileId;
                return StoreBackend.ok(json(it));
            case "POST /finish":
                if (!running(t, profileId)) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
                t.status = "COMPLETED";
                return StoreBackend.ok(json(it));
            case "POST /products":
            case "POST /parts":
            case "PUT /products":
                if (!running(t, profileId)) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
                if (ProductBackend.byId(m.group(3)) == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                int quantity = o.get("quantity").getAsInt();
                if (quantity < 0) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                t.counted.merge(m.group(3), quantity, method.equals("PUT") ? (a, b) -> b : Integer::sum);
                return StoreBackend.ok(json(it));
            default: return null;
        }
    }

    /** The counted quantity of a product in a store's iteration of this number (for a test); null when not counted. */
    synchronized Integer counted(String storeId, int number, String productId) {
        for (Iteration it : iterations.values()) {
            if (it.task.storeId.equals(storeId) && it.number == number) return it.task.counted.get(productId);
        }
        return null;
    }

    /** The status of a store's iteration (for a test). */
    synchronized String iterationStatus(String storeId) {
        return iterations.values().stream().filter(it -> it.task.storeId.equals(storeId))
                .map(it -> it.status).findFirst().orElse(null);
    }

    private StoreBackend.Reply available(String storeId) {
        JsonArray items = new JsonArray();
        for (Iteration it : iterations.values()) {
            if (it.task.storeId.equals(storeId) && it.status.equals("IN_PROGRESS")) items.add(listItem(it));
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return StoreBackend.ok(o);
    }

    /** A weighed product's label weights, calibrated to the product itself (counted in pieces). */
    private StoreBackend.Reply calibrate(JsonObject body) {
        JsonArray products = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            ProductBackend.Product product = ProductBackend.byId(p.get("weightingProductId").getAsString());
            if (product == null || !product.weighed()) return StoreBackend.error(200, "ITEM_NOT_FOUND");
            JsonObject caliber = new JsonObject();
            caliber.addProperty("caliberProductId", product.id());
            caliber.add("weightsInGrams", p.get("weightsInGrams"));
            JsonArray calibers = new JsonArray();
            calibers.add(caliber);
            JsonObject r = new JsonObject();
            r.addProperty("weightingProductId", product.id());
            r.add("calibers", calibers);
            products.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("products", products);
        return StoreBackend.ok(o);
    }

    private StoreBackend.Reply notInventoried(Iteration it) {
        JsonArray products = new JsonArray();
        it.task.planned.forEach((productId, planned) -> {
            if (it.task.counted.containsKey(productId)) return;
            JsonObject p = new JsonObject();
            p.addProperty("productId", productId);
            p.addProperty("plannedQuantity", planned);
            p.add("productDetails", details(productId));
            products.add(p);
        });
        JsonObject o = page(products);
        o.addProperty("iterationId", it.iterationId);
        o.add("products", products);
        return StoreBackend.ok(o);
    }

    private StoreBackend.Reply iterationProduct(Task t, String productId) {
        if (ProductBackend.byId(productId) == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
        JsonObject o = new JsonObject();
        o.addProperty("productId", productId);
        o.addProperty("plannedQuantity", t.planned.getOrDefault(productId, 0));
        o.addProperty("countedQuantity", t.counted.getOrDefault(productId, 0));
        return StoreBackend.ok(o);
    }

    /** The products whose count differs from the plan, counted or not, with their planned quantity. */
    private static Map<String, Integer> differing(Task t) {
        Map<String, Integer> all = new LinkedHashMap<>(t.planned);
        t.counted.keySet().forEach(id -> all.putIfAbsent(id, 0));
        all.entrySet().removeIf(e -> e.getValue().equals(t.counted.getOrDefault(e.getKey(), 0)));
        return all;
    }

    private StoreBackend.Reply discrepancies(Iteration it) {
        JsonArray counts = new JsonArray();
        differing(it.task).keySet().forEach(productId -> counts.add(count(it, productId)));
        JsonObject o = page(counts);
        o.addProperty("iterationId", it.iterationId);
        o.addProperty("iterationNumber", it.number);
        o.add("counts", counts);
        return StoreBackend.ok(o);
    }

    private StoreBackend.Reply correct(Iteration it, String productId, JsonObject body) {
        if (!it.status.equals("IN_PROGRESS")) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        if (ProductBackend.byId(productId) == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
        int quantity = body.get("quantity").getAsInt();
        if (quantity < 0) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
        it.task.counted.put(productId, quantity);
        return iterationProduct(it.task, productId);
    }

    private StoreBackend.Reply finishIteration(Iteration it) {
        if (!it.status.equals("IN_PROGRESS")) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        it.status = "COMPLETED";
        it.finishedAt = new Date();
        if (!it.task.status.equals("COMPLETED")) it.task.status = "COMPLETED";
        Map<String, Integer> recount = differing(it.task);
        if (!recount.isEmpty()) plan(it.task.storeId, recount, it);
        JsonObject i = new JsonObject();
        i.addProperty("iterationId", it.iterationId);
        i.addProperty("iterationNumber", it.number);
        i.addProperty("status", it.status);
        i.addProperty("createdAt", date(it.task.createdAt));
        i.addProperty("finishedAt", date(it.finishedAt));
        JsonArray tasks = new JsonArray();
        tasks.add(listItem(it));
        i.add("tasks", tasks);
        JsonArray list = new JsonArray();
        list.add(i);
        JsonObject o = new JsonObject();
        o.add("iterations", list);
        return StoreBackend.ok(o);
    }

    private static boolean running(Task t, String profileId) {
        return t.status.equals("IN_PROGRESS") && profileId.equals(t.userId);
    }

    private Iteration iterationOfTask(String taskId) {
        return iterations.values().stream().filter(it -> it.task.taskId.equals(taskId)).findFirst().orElse(null);
    }

    private JsonObject listItem(Iteration it) {
        Task t = it.task;
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.taskId);
        o.addProperty("taskNumber", t.number);
        mainCategory(o, t);
        o.addProperty("plannedProductsCount", t.planned.size());
        o.addProperty("createdAt", date(t.createdAt));
        o.addProperty("userId", t.userId);
        o.addProperty("status", t.status);
        o.addProperty("iterationId", it.iterationId);
        return o;
    }

    private JsonObject json(Iteration it) {
        Task t = it.task;
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.taskId);
        o.addProperty("taskNumber", t.number);
        o.addProperty("iterationId", it.iterationId);
        mainCategory(o, t);
        o.addProperty("status", t.status);
        o.addProperty("userId", t.userId);
        o.add("products", products(t.counted));
        o.add("plannedProducts", products(t.planned));
        JsonArray results = new JsonArray();
        for (Iteration p = it.previous; p != null; p = p.previous) {
            JsonObject r = new JsonObject();
            r.addProperty("iterationId", p.iterationId);
            r.addProperty("iterationNum", p.number);
            r.add("products", products(p.task.counted));
            results.add(r);
        }
        o.add("previousIterationsResults", it.previous == null ? JsonNull.INSTANCE : results);
        return o;
    }

    private static void mainCategory(JsonObject o, Task t) {
        o.addProperty("mainCategoryId", t.mainCategory);
        o.addProperty("mainCategoryName", t.mainCategory == null ? null : CATEGORY_NAMES.get(t.mainCategory));
    }

    private static JsonArray products(Map<String, Integer> quantities) {
        JsonArray a = new JsonArray();
        quantities.forEach((productId, quantity) -> {
            JsonObject p = new JsonObject();
            p.addProperty("productId", productId);
            p.addProperty("quantity", quantity);
            p.add("productDetails", details(productId));
            a.add(p);
        });
        return a;
    }

    private static JsonObject count(Iteration it, String productId) {
        Task t = it.task;
        JsonObject o = new JsonObject();
        o.addProperty("productId", productId);
        o.add("productDetails", details(productId));
        o.addProperty("quantity", t.counted.getOrDefault(productId, 0));
        o.addProperty("plannedQuantity", t.planned.getOrDefault(productId, 0));
        JsonArray previous = new JsonArray();
        for (Iteration p = it.previous; p != null; p = p.previous) {
            JsonObject q = new JsonObject();
            q.addProperty("iterationId", p.iterationId);
            q.addProperty("iterationNumber", p.number);
            q.addProperty("quantity", p.task.counted.getOrDefault(productId, 0));
            previous.add(q);
        }
        o.add("previousIterationsQuantities", it.previous == null ? JsonNull.INSTANCE : previous);
        return o;
    }

    /** NightlyInventoryProductMetadataResponse of a catalogue product. */
    private static JsonObject details(String productId) {
        JsonObject p = ProductBackend.json(ProductBackend.byId(productId));
        JsonObject o = new JsonObject();
        o.add("name", p.get("name"));
        o.add("photo", p.get("photo"));
        o.add("barcodes", p.get("barcodes"));
        o.add("pluCodes", p.get("pluCodes"));
        o.addProperty("isWeighting", ProductBackend.byId(productId).weighed());
        return o;
    }

    private static JsonObject page(JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("pageSize", 100);
        o.addProperty("totalPages", 1);
        o.addProperty("totalItems", items.size());
        return o;
    }

    private static String date(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }
}
