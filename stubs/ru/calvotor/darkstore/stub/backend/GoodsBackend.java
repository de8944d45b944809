// Stand-in for the store's backend, goods accounting (DMS): WriteOffApi (tasks/write-off/..., the
// write-off reasons dictionaries), InventoryApi (tasks/inventory/...), SurveyApi (tasks/inventory/survey/...),
// SupplyDefectApi (tasks/supply-defects-review/...) with DictionariesApi's categorized defect reasons, and
// ImagesApi.uploadImage (images/supply-defects-review/upload-image). Tasks are kept in memory in the
// shapes of the app's DTOs (WriteOffTaskResponse, InventoryTaskResponse, SurveyTaskResponse,
// SupplyDefectTaskResponse), per store (the seeded ones at Хаб Ленинский проспект); products, stocks (a weighed
// product's sent in its pieces), what a store does not sell and the calibers of weighed labels come from
// ProductBackend; a product in a running inventory of the store is blocked for write-off. Error codes travel
// with HTTP 200, as corenetwork.RemoteDataSourceParser reads them.
package ru.calvotor.darkstore.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Serves the goods-accounting routes from in-memory JSON tasks. answer takes a path under
 * BackendServer.DMS, splits off the query, finds the caller's shift through StoreBackend, and
 * hands the call to the write-off, inventory, survey or defect-review handler with the shift's
 * store id. The handlers' task lookups and active lists check storeOf, so a task id from another
 * store gives TASK_NOT_FOUND. Product and counter edits need the task's running status, which
 * start sets. Finishing a write-off takes its parts from ProductBackend stock. Finishing an
 * inventory replaces each counted product's stock and puts the changed ones into a new
 * BLOCKED_STOCKS task.
 */
public final class GoodsBackend implements BackendServer.Feature {

    static final String WRITE_OFF_EXPIRING = "9a4e1c20-5b6d-4e7f-8a9b-0c1d2e3f0050";
    static final String INVENTORY_PLANNED = "9a4e1c20-5b6d-4e7f-8a9b-0c1d2e3f0051";
    static final String SUPPLY_DEFECTS = "9a4e1c20-5b6d-4e7f-8a9b-0c1d2e3f0052";
    static final String SURVEY = "9a4e1c20-5b6d-4e7f-8a9b-0c1d2e3f0053";

    /** Write-off reasons: category id, name, then reason id and name pairs. */
    private static final String[][] WRITE_OFF_REASONS = {
            {"b1c2d3e4-0000-4000-8000-000000000051", "Порча", "b1c2d3e4-0000-4000-8000-000000000052",
                    "Истёк срок годности", "b1c2d3e4-0000-4000-8000-000000000053", "Повреждена упаковка"},
            {"b1c2d3e4-0000-4000-8000-000000000054", "Брак", "b1c2d3e4-0000-4000-8000-000000000055",
                    "Брак производителя"},
    };
    /** Defect reasons by category, in the same layout. */
    private static final String[][] DEFECT_REASONS = {
            {"c1d2e3f4-0000-4000-8000-000000000051", "Упаковка", "c1d2e3f4-0000-4000-8000-000000000052",
                    "Вскрыта упаковка", "c1d2e3f4-0000-4000-8000-000000000053", "Помята упаковка"},
            {"c1d2e3f4-0000-4000-8000-000000000054", "Товар", "c1d2e3f4-0000-4000-8000-000000000055",
                    "Испорчен"},
    };

    private final StoreBackend store;
    private final ProductBackend products;
    /** Tasks by id, each with the store it belongs to. */
    private final Map<String, JsonObject> writeOffs = new LinkedHashMap<>();
    private final Map<String, JsonObject> inventories = new LinkedHashMap<>();
    private final Map<String, JsonObject> surveys = new LinkedHashMap<>();
    private final Map<String, JsonObject> defectReviews = new LinkedHashMap<>();
    private final Map<String, String> storeOf = new LinkedHashMap<>();
    /** Products scanned in an inventory task (taskId/productId). */
    private final Set<String> scanned = new HashSet<>();
    private final Map<String, String> uploadedImages = new LinkedHashMap<>();

    GoodsBackend(StoreBackend store) {
        this.store = store;
        this.products = ProductBackend.of(store);
        String hub = ProductBackend.LENINSKY;

        JsonObject w = writeOff(WRITE_OFF_EXPIRING, "EXPIRING_PRODUCTS", "PENDING", null);
        JsonArray planned = new JsonArray();
        ProductBackend.Part old = products.stock(hub, ProductBackend.MILK).get(0);
        JsonObject part = new JsonObject();
        part.addProperty("plannedQuantity", old.quantity());
        part.addProperty("productionDate", old.productionDate());
        part.addProperty("bestBeforeDate", old.bestBeforeDate());
        JsonObject milk = new JsonObject();
        milk.addProperty("productId", ProductBackend.MILK);
        milk.add("parts", array(part));
        milk.addProperty("hasActiveInventoryTaskByBlock", false);
        planned.add(milk);
        w.add("plannedProducts", planned);
        put(writeOffs, hub, w);

        JsonObject inv = inventory(INVENTORY_PLANNED, "PLANNED", "CREATED", null);
        for (String productId : new String[]{ProductBackend.MILK, ProductBackend.WATER}) {
            inv.getAsJsonArray("plannedProducts").add(plannedInventory(hub, productId));
        }
        put(inventories, hub, inv);

        JsonObject review = new JsonObject();
        review.addProperty("taskId", SUPPLY_DEFECTS);
        review.addProperty("version", 1);
        review.addProperty("taskNumber", "ПД-0052");
        review.addProperty("status", "CREATED");
        review.add("responsibleUserId", JsonNull.INSTANCE);
        review.addProperty("createdAt", now());
        review.addProperty("editable", true);
        JsonArray reviewPlanned = new JsonArray();
        reviewPlanned.add(planned(ProductBackend.WATER, 12));
        reviewPlanned.add(planned(ProductBackend.MILK, 6));
        reviewPlanned.add(planned(ProductBackend.BANANAS_CALIBER, 4));
        review.add("plannedProducts", reviewPlanned);
        for (String list : new String[]{"plannedProductsWithParts", "reviewedDefectiveProducts",
                "reviewedDefectiveProductsWithParts", "reviewedNonDefectiveProducts"}) {
            review.add(list, new JsonArray());
        }
        put(defectReviews, hub, review);

        JsonObject survey = new JsonObject();
        survey.add("completedAt", JsonNull.INSTANCE);
        survey.addProperty("createdAt", now());
        survey.add("plannedCompleteAt", JsonNull.INSTANCE);
        survey.add("startedAt", JsonNull.INSTANCE);
        survey.addProperty("status", "CREATED");
        survey.addProperty("storeId", hub);
        survey.addProperty("surveyId", SURVEY);
        JsonObject template = new JsonObject();
        template.addProperty("businessName", "Опрос по инвентарю");
        template.addProperty("description", "Пересчитайте инвентарь склада");
        template.addProperty("duration", 15);
        template.addProperty("isArchieved", false);
        JsonArray questions = new JsonArray();
        questions.add(question(1, "Термосумки курьеров", "Термосумка"));
        questions.add(question(2, "Тележки для сборки", "Тележка"));
        template.add("questions", questions);
        template.addProperty("templateId", "9a4e1c20-5b6d-4e7f-8a9b-0c1d2e3f0054");
        survey.add("template", template);
        survey.add("userId", JsonNull.INSTANCE);
        put(surveys, hub, survey);
    }

    // ---- for tests: the stand-in's state -------------------------------------------------------

    /** A task of any kind as the stand-in holds it (its JSON), or null. */
    public synchronized String task(String taskId) {
        for (Map<String, JsonObject> tasks : List.of(writeOffs, inventories, surveys, defectReviews)) {
            if (tasks.containsKey(taskId)) return tasks.get(taskId).toString();
        }
        return null;
    }

    /** The ids of the write-off tasks, in the order they were made. */
    public synchronized List<String> writeOffIds() {
        return List.copyOf(writeOffs.keySet());
    }

    /** The ids of the inventory tasks, in the order they were made. */
    public synchronized List<String> inventoryIds() {
        return List.copyOf(inventories.keySet());
    }

    /** A store's stock of a product (pieces, or grams for a weighed product). */
    public int stock(String storeId, String productId) {
        return products.quantity(storeId, productId);
    }

    // ---- routing ----------------------------------------------------------------------------

    @Override
    public synchronized StoreBackend.Reply answer(String method, String path, String profileId, JsonElement body) {
        if (!path.startsWith(BackendServer.DMS)) return null;
        String[] pathAndQuery = path.substring(BackendServer.DMS.length()).split("\\?", 2);
        String[] p = pathAndQuery[0].split("/");
        String query = pathAndQuery.length > 1 ? pathAndQuery[1] : "";
        JsonObject in = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        boolean goods = p[0].equals("tasks") && p.length > 1 && (p[1].equals("write-off") || p[1].equals("inventory")
                || p[1].equals("supply-defects-review"));
        boolean dictionaries = p[0].equals("dictionaries") && p.length > 2 && p[1].equals("reasons")
                && (p[2].equals("write-off") || p[2].equals("responsible-storage") || p[2].equals("categorized-defect"));
        boolean images = pathAndQuery[0].equals("images/supply-defects-review/upload-image");
        if (!goods && !dictionaries && !images) return null;
        StoreBackend.Shift shift = store.shiftOf(profileId);
        if (shift == null) return StoreBackend.error(200, "SHIFT_NOT_FOUND");
        if (dictionaries) return reasons(p[2].equals("categorized-defect") ? DEFECT_REASONS : WRITE_OFF_REASONS);
        if (images) return uploadImage(body);
        switch (p[1]) {
            case "write-off": return writeOffCall(method, p, profileId, shift.storeId(), in);
            case "inventory":
                return p.length > 2 && p[2].equals("survey")
                        ? surveyCall(method, p, query, profileId, shift.storeId(), in)
                        : inventoryCall(method, p, profileId, shift.storeId(), in);
            default: return defectsCall(method, p, profileId, shift.storeId(), in);
        }
    }

    // ---- write-off ------------------------------------------------------------------------------

    private StoreBackend.Reply writeOffCall(String method, String[] p, String profileId, String storeId, JsonObject in) {
        if (p.length == 2 && method.equals("POST")) {
            for (JsonObject t : active(writeOffs, storeId, "RUNNING")) {
                if ("CUSTOM".equals(str(t, "type")) && profileId.equals(str(t, "responsibleUserId"))) {
                    return StoreBackend.error(200, "USER_ALREADY_HAS_TASK");
                }
            }
            JsonObject t = writeOff(UUID.randomUUID().toString(), "CUSTOM", "RUNNING", profileId);
            put(writeOffs, storeId, t);
            return StoreBackend.ok(t);
        }
        if (p.length == 3 && p[2].equals("active")) return StoreBackend.ok(object("tasks", active(writeOffs, storeId, "PENDING", "RUNNING")));
        JsonObject t = p.length > 2 && storeId.equals(storeOf.get(p[2])) ? writeOffs.get(p[2]) : null;
        if (t == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        // The call after the task's id, with a product's id as {id}: "GET ", "POST start", "POST products/{id}/piece", ...
        boolean ofProduct = p.length > 4 && p[3].equals("products") && !p[4].equals("calibrate");
        String action = method + " " + (ofProduct ? "products/{id}" + (p.length > 5 ? "/" + String.join("/", Arrays.copyOfRange(p, 5, p.length)) : "")
                : String.join("/", Arrays.copyOfRange(p, 3, p.length)));
        switch (action) {
            case "GET ":
                for (JsonElement e : arr(t, "plannedProducts")) {
                    e.getAsJsonObject().addProperty("hasActiveInventoryTaskByBlock", blocked(storeId, str(e.getAsJsonObject(), "productId")));
                }
                return StoreBackend.ok(t);
            case "POST start":
                if (!"PENDING".equals(str(t, "status"))) return StoreBackend.error(200, "TASK_ALREADY_STARTED");
                t.addProperty("status", "RUNNING");
                t.addProperty("responsibleUserId", profileId);
                return StoreBackend.ok(t);
            case "POST cancel":
                if (!t.get("cancellable").getAsBoolean()) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                t.addProperty("status", "CANCELED");
                return StoreBackend.ok(t);
            case "POST finish":
                return finishWriteOff(t, storeId);
            case "POST products/calibrate": {
                JsonObject plu = in.has("pluCode") ? in.getAsJsonObject("pluCode") : new JsonObject();
                return calibrate(str(plu, "prefix"), str(plu, "code"), in.get("weightInGrams").getAsInt());
            }
            default: break;
        }
        String productId = ofProduct ? p[4] : null;
        ProductBackend.Product product = ProductBackend.byId(productId);
        if (product == null) return StoreBackend.error(404, "UNSUPPORTED_OPERATION");
        switch (action) {
            case "GET products/{id}/stocks": {
                JsonArray parts = new JsonArray();
                for (ProductBackend.Part s : products.stock(storeId, productId)) {
                    JsonObject o = dates(s.productionDate(), s.bestBeforeDate());
                    o.addProperty("quantity", ProductBackend.pieces(productId, s.quantity()));
                    parts.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("productId", productId);
                o.add("parts", parts);
                o.addProperty("hasActiveInventoryTaskByBlock", blocked(storeId, productId));
                o.addProperty("isForSale", ProductBackend.forSale(storeId, productId));
                o.add("productSetRelation", JsonNull.INSTANCE);
                o.add("nonPartQuantity", JsonNull.INSTANCE);
                return StoreBackend.ok(o);
            }
            case "POST products/{id}/weight/stocks": {
                JsonArray out = new JsonArray();
                for (JsonElement e : arr(in, "parts")) {
                    JsonObject part = e.getAsJsonObject();
                    int left = stockOfPart(storeId, productId, part);
                    JsonArray excess = new JsonArray();
                    for (JsonElement g : arr(part, "weightsInGrams")) {
                        left -= g.getAsInt();
                        if (left < 0) excess.add(g.getAsInt());
                    }
                    JsonObject o = dates(str(part, "productionDate"), str(part, "bestBeforeDate"));
                    o.add("excessWeightsInGrams", excess);
                    out.add(o);
                }
                return StoreBackend.ok(object("parts", out));
            }
            default: break;
        }
        if (!"RUNNING".equals(str(t, "status"))) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        switch (action) {
            case "DELETE products/{id}":
                removeProduct(arr(t, "pieceProducts"), productId);
                removeProduct(arr(t, "weightProducts"), productId);
                return StoreBackend.ok(t);
            case "POST products/{id}/piece":
            case "POST products/{id}/weight": {
                boolean weight = action.endsWith("weight");
                if (weight != product.weighed()) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                if (reasonName(WRITE_OFF_REASONS, str(in, "writeOffReasonId")) == null) {
                    return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                }
                JsonArray parts = new JsonArray();
                int total = 0;
                for (JsonElement e : arr(in, "parts")) {
                    JsonObject part = e.getAsJsonObject();
                    int amount = weight ? sum(arr(part, "weightsInGrams")) : part.get("quantityActual").getAsInt();
                    boolean zeroWeight = false;
                    for (JsonElement g : weight ? arr(part, "weightsInGrams") : new JsonArray()) zeroWeight |= g.getAsInt() <= 0;
                    if (amount < 0 || zeroWeight) {
                        return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                    }
                    if (amount > stockOfPart(storeId, productId, part)) return StoreBackend.error(200, "ITEM_INCREMENT_OVERFLOW");
                    total += amount;
                    JsonObject o = dates(str(part, "productionDate"), str(part, "bestBeforeDate"));
                    if (weight) o.add("weightsInGrams", arr(part, "weightsInGrams"));
                    else o.addProperty("quantityActual", amount);
                    if (amount > 0) parts.add(o);
                }
                if (total <= 0) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                JsonArray list = arr(t, weight ? "weightProducts" : "pieceProducts");
                int sortIndex = removeProduct(list, productId);
                if (sortIndex < 0) sortIndex = arr(t, "pieceProducts").size() + arr(t, "weightProducts").size();
                JsonObject o = new JsonObject();
                o.addProperty("productId", productId);
                o.addProperty("writeOffReasonId", str(in, "writeOffReasonId"));
                o.addProperty("sortIndex", sortIndex);
                o.add("parts", parts);
                if (!weight) {
                    o.addProperty("isForSale", ProductBackend.forSale(storeId, productId));
                    o.add("nonPartQuantity", JsonNull.INSTANCE);
                    o.add("writeOffIngredientsQuantity", JsonNull.INSTANCE);
                }
                list.add(o);
                return StoreBackend.ok(t);
            }
            default:
                return StoreBackend.error(404, "UNSUPPORTED_OPERATION");
        }
    }

    /** Finishes a running write-off: the products leave the store's stock, the task leaves the active list. */
    private StoreBackend.Reply finishWriteOff(JsonObject t, String storeId) {
        if (!"RUNNING".equals(str(t, "status"))) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        if (arr(t, "pieceProducts").isEmpty() && arr(t, "weightProducts").isEmpty()) {
            return StoreBackend.error(200, "TASK_IS_EMPTY");
        }
        for (String list : new String[]{"pieceProducts", "weightProducts"}) {
            for (JsonElement e : arr(t, list)) {
                JsonObject product = e.getAsJsonObject();
                for (JsonElement pe : arr(product, "parts")) {
                    JsonObject part = pe.getAsJsonObject();
                    int amount = part.has("quantityActual") ? part.get("quantityActual").getAsInt() : sum(arr(part, "weightsInGrams"));
                    if (!products.take(storeId, str(product, "productId"), str(part, "productionDate"),
                            str(part, "bestBeforeDate"), amount)) {
                        return StoreBackend.error(200, "ITEM_INCREMENT_OVERFLOW");
                    }
                }
            }
        }
        t.addProperty("status", "FINISHED");
        t.addProperty("cancellable", false);
        return StoreBackend.ok(t);
    }

    private JsonObject writeOff(String taskId, String type, String status, String responsible) {
        JsonObject t = new JsonObject();
        t.addProperty("taskId", taskId);
        t.addProperty("type", type);
        t.addProperty("status", status);
        t.addProperty("recommendedStartDate", now());
        t.addProperty("responsibleUserId", responsible);
        t.add("plannedProducts", "CUSTOM".equals(type) ? JsonNull.INSTANCE : new JsonArray());
        t.add("pieceProducts", new JsonArray());
        t.add("weightProducts", new JsonArray());
        t.addProperty("cancellable", "CUSTOM".equals(type));
        t.addProperty("hasActiveInventoryTaskByBlock", false);
        return t;
    }

    // ---- inventory ------------------------------------------------------------------------------

    private StoreBackend.Reply inventoryCall(String method, String[] p, String profileId, String storeId, JsonObject in) {
        if (p.length == 2 && method.equals("POST")) {
            for (JsonObject t : active(inventories, storeId, "IN_PROGRESS")) {
                if ("CUSTOM".equals(str(t, "type")) && profileId.equals(str(t, "responsibleUserId"))) {
                    return StoreBackend.error(200, "USER_ALREADY_HAS_TASK");
                }
            }
            JsonObject t = inventory(UUID.randomUUID().toString(), "CUSTOM", "IN_PROGRESS", profileId);
            put(inventories, storeId, t);
            return StoreBackend.ok(t);
        }
        if (p.length == 3 && p[2].equals("active")) return StoreBackend.ok(object("tasks", active(inventories, storeId, "CREATED", "IN_PROGRESS")));
        JsonObject t = p.length > 2 && storeId.equals(storeOf.get(p[2])) ? inventories.get(p[2]) : null;
        if (t == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        if (p.length == 3) {
            if (method.equals("GET")) return StoreBackend.ok(t);
            if (!t.get("cancellable").getAsBoolean()) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
            t.addProperty("status", "CANCELED");
            return StoreBackend.ok(t);
        }
        if (p.length == 4 && p[3].equals("start")) {
            if (!"CREATED".equals(str(t, "status"))) return StoreBackend.error(200, "TASK_ALREADY_STARTED");
            t.addProperty("status", "IN_PROGRESS");
            t.addProperty("responsibleUserId", profileId);
            return StoreBackend.ok(t);
        }
        if (!"IN_PROGRESS".equals(str(t, "status"))) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        if (p.length == 4 && p[3].equals("finish")) return finishInventory(t, storeId, profileId);
        String productId = p.length > 4 ? p[4] : null;
        ProductBackend.Product product = ProductBackend.byId(productId);
        if (product == null) return StoreBackend.error(200, "PRODUCT_NOT_FOUND");
        String key = str(t, "taskId") + "/" + productId;
        String action = method + (p.length > 5 ? " " + p[5] : "");
        switch (action) {
            case "POST scan": {
                scanned.add(key);
                JsonArray parts = new JsonArray();
                for (ProductBackend.Part s : products.stock(storeId, productId)) {
                    JsonObject o = dates(s.productionDate(), s.bestBeforeDate());
                    o.addProperty("quantity", ProductBackend.pieces(productId, s.quantity()));
                    parts.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("parts", parts);
                o.addProperty("isSpecificIngredient", false);
                o.add("nonPartQuantity", JsonNull.INSTANCE);
                return StoreBackend.ok(o);
            }
            case "DELETE":
                removeProduct(arr(t, "pieceProducts"), productId);
                removeProduct(arr(t, "weightProducts"), productId);
                return StoreBackend.ok(t);
            case "POST confirm-out-of-stock": {
                JsonObject o = new JsonObject();
                o.addProperty("productId", productId);
                o.addProperty("isConfirmed", true);
                removeProduct(arr(t, "outOfStockProducts"), productId);
                arr(t, "outOfStockProducts").add(o);
                return StoreBackend.ok(t);
            }
            case "POST piece":
            case "POST weight": {
                boolean weight = action.endsWith("weight");
                if (!weight && product.weighed()) return StoreBackend.error(200, "EXPECTED_PIECE_PRODUCT");
                if (!scanned.contains(key) && !isPlanned(t, productId)) return StoreBackend.error(200, "PRODUCT_NOT_SCANNED");
                JsonArray list = arr(t, weight ? "weightProducts" : "pieceProducts");
                JsonObject old = find(list, productId);
                int version = old == null ? 0 : old.get("version").getAsInt();
                int sortIndex = removeProduct(list, productId);
                if (sortIndex < 0) sortIndex = arr(t, "pieceProducts").size() + arr(t, "weightProducts").size();
                JsonArray parts = new JsonArray();
                for (JsonElement e : arr(in, "parts")) {
                    JsonObject part = e.getAsJsonObject();
                    JsonObject o = dates(str(part, "productionDate"), str(part, "bestBeforeDate"));
                    o.addProperty("quantityBeforeInventory", ProductBackend.pieces(productId, stockOfPart(storeId, productId, part)));
                    if (weight) o.add("weightsInGrams", arr(part, "weightsInGrams"));
                    else o.addProperty("quantityInventoried", part.get("quantityInventoried").getAsInt());
                    parts.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("productId", productId);
                o.addProperty("version", version + 1);
                o.addProperty("sortIndex", sortIndex);
                o.add("parts", parts);
                if (!weight) {
                    o.add("nonPartQuantityBeforeInventory", JsonNull.INSTANCE);
                    o.add("nonPartQuantityInventoried", in.has("nonPartQuantityInventoried") ? in.get("nonPartQuantityInventoried") : JsonNull.INSTANCE);
                    o.addProperty("isForSale", ProductBackend.forSale(storeId, productId));
                    o.addProperty("isSpecificIngredient", false);
                }
                list.add(o);
                return StoreBackend.ok(t);
            }
            default:
                return StoreBackend.error(404, "UNSUPPORTED_OPERATION");
        }
    }

    /**
     * Finishes an inventory: each counted product's stock becomes what was counted; the products whose stock
     * changed go into a new inventory of blocked stocks, running for the caller, to be counted again.
     */
    private StoreBackend.Reply finishInventory(JsonObject t, String storeId, String profileId) {
        JsonArray counted = new JsonArray();
        arr(t, "pieceProducts").forEach(counted::add);
        arr(t, "weightProducts").forEach(counted::add);
        if (counted.isEmpty() && arr(t, "outOfStockProducts").isEmpty()) return StoreBackend.error(200, "TASK_IS_EMPTY");
        JsonObject recount = inventory(UUID.randomUUID().toString(), "BLOCKED_STOCKS", "IN_PROGRESS", profileId);
        Set<String> done = new HashSet<>();
        for (JsonElement e : counted) {
            JsonObject product = e.getAsJsonObject();
            String productId = str(product, "productId");
            done.add(productId);
            int before = products.quantity(storeId, productId);
            products.take(storeId, productId, null, null, before);
            int after = 0;
            for (JsonElement pe : arr(product, "parts")) {
                JsonObject part = pe.getAsJsonObject();
                int amount = part.has("weightsInGrams") ? sum(arr(part, "weightsInGrams")) : part.get("quantityInventoried").getAsInt();
                if (amount > 0) products.put(storeId, productId, str(part, "productionDate"), str(part, "bestBeforeDate"), amount);
                after += amount;
            }
            if (after != before) arr(recount, "plannedProducts").add(plannedInventory(storeId, productId));
        }
        int notCounted = 0;
        for (JsonElement e : arr(t, "plannedProducts")) {
            if (!done.contains(str(e.getAsJsonObject(), "productId"))) notCounted++;
        }
        t.addProperty("status", "COMPLETED");
        int changed = arr(recount, "plannedProducts").size();
        if (changed > 0) put(inventories, storeId, recount);
        JsonObject o = new JsonObject();
        o.add("newTaskId", changed > 0 ? recount.get("taskId") : JsonNull.INSTANCE);
        o.addProperty("changedStocksProductsCount", changed);
        o.addProperty("inventoriedProductsCount", done.size());
        o.addProperty("notInventoriedProductsCount", notCounted);
        return StoreBackend.ok(o);
    }

    private JsonObject inventory(String taskId, String type, String status, String responsible) {
        JsonObject t = new JsonObject();
        t.addProperty("taskId", taskId);
        t.addProperty("type", type);
        t.addProperty("responsibleUserId", responsible);
        t.addProperty("createdAt", now());
        t.addProperty("status", status);
        t.addProperty("cancellable", "CUSTOM".equals(type));
        t.addProperty("finishable", true);
        t.add("pieceProducts", new JsonArray());
        t.add("weightProducts", new JsonArray());
        t.add("plannedProducts", new JsonArray());
        t.add("outOfStockProducts", new JsonArray());
        t.addProperty("maxAllowedWeightInGrams", 20000);
        t.addProperty("maxAllowedPieceQuantity", 10000);
        t.add("taskNamePostfix", JsonNull.INSTANCE);
        return t;
    }

    private static boolean isPlanned(JsonObject t, String productId) {
        return find(arr(t, "plannedProducts"), productId) != null;
    }

    /** A product planned in an inventory at its store's stock now (InventoryPlannedProductItemResponse). */
    private JsonObject plannedInventory(String storeId, String productId) {
        JsonObject p = object("productId", productId);
        p.addProperty("plannedQuantity", ProductBackend.pieces(productId, products.quantity(storeId, productId)));
        p.add("nonPartPlannedQuantity", JsonNull.INSTANCE);
        p.addProperty("isForSale", ProductBackend.forSale(storeId, productId));
        p.addProperty("isSpecificIngredient", false);
        return p;
    }

    /** Whether a product is in a running inventory of the store (planned or scanned there): its stock is blocked. */
    private boolean blocked(String storeId, String productId) {
        for (JsonObject t : active(inventories, storeId, "IN_PROGRESS")) {
            if (isPlanned(t, productId) || scanned.contains(str(t, "taskId") + "/" + productId)) return true;
        }
        return false;
    }

    // ---- survey ---------------------------------------------------------------------------------

    private StoreBackend.Reply surveyCall(String method, String[] p, String query, String profileId, String storeId, JsonObject in) {
        if (p.length == 4 && p[3].equals("active")) {
            JsonArray list = new JsonArray();
            active(surveys, storeId, "CREATED", "IN_PROGRESS").forEach(list::add);
            return StoreBackend.ok(list);
        }
        JsonObject s = p.length > 3 && storeId.equals(storeOf.get(p[3])) ? surveys.get(p[3]) : null;
        if (s == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        String action = method + (p.length > 4 ? " " + p[4] : "");
        switch (action) {
            case "GET": return StoreBackend.ok(s);
            case "POST start":
                if (!"CREATED".equals(str(s, "status"))) return StoreBackend.error(200, "TASK_ALREADY_STARTED");
                s.addProperty("status", "IN_PROGRESS");
                s.addProperty("userId", profileId);
                s.addProperty("startedAt", now());
                return StoreBackend.ok(s);
            case "POST dismiss":
                s.addProperty("status", "CREATED");
                s.add("userId", JsonNull.INSTANCE);
                s.add("startedAt", JsonNull.INSTANCE);
                return StoreBackend.ok(s);
            default: break;
        }
        if (!"IN_PROGRESS".equals(str(s, "status"))) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        if (action.equals("POST finish")) {
            s.addProperty("status", "COMPLETED");
            s.addProperty("completedAt", now());
            return StoreBackend.ok(s);
        }
        if (!action.equals("POST")) return StoreBackend.error(404, "UNSUPPORTED_OPERATION");
        String itemId = query.startsWith("itemId=") ? query.substring("itemId=".length()) : null;
        for (JsonElement e : arr(s.getAsJsonObject("template"), "questions")) {
            JsonObject item = e.getAsJsonObject().getAsJsonObject("item");
            if (!str(item, "itemId").equals(itemId)) continue;
            int proper = in.get("properItemCount").getAsInt();
            int broken = in.get("brokenItemCount").getAsInt();
            if (proper < 0 || broken < 0) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
            JsonObject counters = new JsonObject();
            counters.addProperty("brokenItemCount", broken);
            counters.addProperty("properItemCount", proper);
            item.add("counters", counters);
            return StoreBackend.ok(s);
        }
        return StoreBackend.error(200, "ITEM_NOT_FOUND");
    }

    private static JsonObject question(int index, String title, String itemName) {
        JsonObject item = new JsonObject();
        item.addProperty("itemId", "9a4e1c20-5b6d-4e7f-8a9b-0c1d2e3f005" + (5 + index));
        item.addProperty("itemName", itemName);
        item.add("itemPhoto", JsonNull.INSTANCE);
        item.addProperty("measureUnit", "PIECE");
        item.add("counters", JsonNull.INSTANCE);
        JsonObject q = new JsonObject();
        q.addProperty("brokenItemPlaceholder", "Неисправные");
        q.add("item", item);
        q.addProperty("properItemPlaceholder", "Исправные");
        q.addProperty("questionTitle", title);
        q.addProperty("sortIndex", index);
        q.addProperty("surveyQuestionId", "9a4e1c20-5b6d-4e7f-8a9b-0c1d2e3f005" + (7 + index));
        q.add("skipInputAnswerType", JsonNull.INSTANCE);
        return q;
    }

    // ---- supply-defects review ------------------------------------------------------------------

    private StoreBackend.Reply defectsCall(String method, String[] p, String profileId, String storeId, JsonObject in) {
        if (p.length == 3 && p[2].equals("active")) {
            JsonArray list = new JsonArray();
            for (JsonObject t : active(defectReviews, storeId, "CREATED", "IN_PROGRESS")) {
                JsonObject o = new JsonObject();
                o.add("taskId", t.get("taskId"));
                o.add("responsibleUserId", t.get("responsibleUserId"));
                o.add("status", t.get("status"));
                int quantity = 0;
                for (JsonElement e : arr(t, "plannedProducts")) quantity += e.getAsJsonObject().get("plannedQuantity").getAsInt();
                o.addProperty("totalSkuCount", arr(t, "plannedProducts").size());
                o.addProperty("totalQuantity", quantity);
                list.add(o);
            }
            return StoreBackend.ok(object("tasks", list));
        }
        JsonObject t = p.length > 2 && storeId.equals(storeOf.get(p[2])) ? defectReviews.get(p[2]) : null;
        if (t == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        if (p.length == 3) return StoreBackend.ok(t);
        if (p[3].equals("start")) {
            if (!"CREATED".equals(str(t, "status"))) return StoreBackend.error(200, "TASK_ALREADY_STARTED");
            t.addProperty("status", "IN_PROGRESS");
            t.addProperty("responsibleUserId", profileId);
            return changed(t);
        }
        if (!"IN_PROGRESS".equals(str(t, "status"))) return StoreBackend.error(200, "SUPPLY_DEFECTS_ARE_NOT_EDITABLE");
        if (p[3].equals("finish")) {
            t.addProperty("status", "FINISHED");
            t.addProperty("editable", false);
            return StoreBackend.ok(JsonNull.INSTANCE);
        }
        if (p[3].equals("products") && p.length > 4 && p[4].equals("calibrate")) {
            return calibrate(str(in, "pluPrefix"), str(in, "pluCode"), in.get("weightInGrams").getAsInt());
        }
        String productId = p.length > 5 ? p[4] : null;
        JsonObject planned = find(arr(t, "plannedProducts"), productId);
        if (planned == null) return StoreBackend.error(200, "PRODUCT_NOT_PLANNED");
        removeProduct(arr(t, "reviewedDefectiveProducts"), productId);
        removeProduct(arr(t, "reviewedDefectiveProductsWithParts"), productId);
        removeProduct(arr(t, "reviewedNonDefectiveProducts"), productId);
        switch (p[5]) {
            case "cancel": return changed(t);
            case "reviewed-without-defects":
                arr(t, "reviewedNonDefectiveProducts").add(object("productId", productId));
                return changed(t);
            case "upsert-defective-quantity-with-parts": {
                String reason = str(in, "defectReasonId");
                if (reasonName(DEFECT_REASONS, reason) == null) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                int quantity = in.has("parts") ? 0 : in.get("quantity").getAsInt();
                for (JsonElement e : arr(in, "parts")) quantity += e.getAsJsonObject().get("quantity").getAsInt();
                if (quantity <= 0 || quantity > planned.get("plannedQuantity").getAsInt()) {
                    return StoreBackend.error(200, "PRODUCT_INCORRECT_COUNT");
                }
                JsonObject o = object("productId", productId);
                o.addProperty("defectReasonId", reason);
                if (in.has("parts")) {
                    JsonArray images = new JsonArray();
                    for (JsonElement id : arr(in, "imageIds")) {
                        JsonObject image = object("imageId", id.getAsString());
                        image.addProperty("imageUrl", uploadedImages.getOrDefault(id.getAsString(), ""));
                        images.add(image);
                    }
                    o.add("images", images);
                    o.add("parts", arr(in, "parts"));
                    arr(t, "reviewedDefectiveProductsWithParts").add(o);
                } else {
                    o.addProperty("defectiveQuantity", quantity);
                    arr(t, "reviewedDefectiveProducts").add(o);
                }
                return changed(t);
            }
            default:
                return StoreBackend.error(404, "UNSUPPORTED_OPERATION");
        }
    }

    private static StoreBackend.Reply changed(JsonObject t) {
        t.addProperty("version", t.get("version").getAsInt() + 1);
        return StoreBackend.ok(t);
    }

    private StoreBackend.Reply uploadImage(JsonElement body) {
        String imageId = UUID.randomUUID().toString();
        uploadedImages.put(imageId, "https://api-p01.example/dms-mobile/images/" + imageId);
        return StoreBackend.ok(object("imageId", imageId));
    }

    private static JsonObject planned(String productId, int quantity) {
        JsonObject o = object("productId", productId);
        o.addProperty("plannedQuantity", quantity);
        return o;
    }

    // ---- dictionaries ---------------------------------------------------------------------------

    private static StoreBackend.Reply reasons(String[][] table) {
        JsonArray categories = new JsonArray();
        for (String[] row : table) {
            JsonObject c = object("categoryId", row[0]);
            c.addProperty("categoryName", row[1]);
            JsonArray reasons = new JsonArray();
            for (int i = 2; i < row.length; i += 2) {
                JsonObject r = object("reasonId", row[i]);
                r.addProperty("reasonName", row[i + 1]);
                reasons.add(r);
            }
            c.add("reasons", reasons);
            categories.add(c);
        }
        return StoreBackend.ok(object("categories", categories));
    }

    private static String reasonName(String[][] table, String reasonId) {
        for (String[] row : table) {
            for (int i = 2; i < row.length; i += 2) if (row[i].equals(reasonId)) return row[i + 1];
        }
        return null;
    }

    // ---- helpers --------------------------------------------------------------------------------

    private void put(Map<String, JsonObject> tasks, String storeId, JsonObject t) {
        String id = str(t, t.has("surveyId") ? "surveyId" : "taskId");
        tasks.put(id, t);
        storeOf.put(id, storeId);
    }

    private List<JsonObject> active(Map<String, JsonObject> tasks, String storeId, String... statuses) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : tasks.entrySet()) {
            if (storeId.equals(storeOf.get(e.getKey())) && List.of(statuses).contains(str(e.getValue(), "status"))) {
                out.add(e.getValue());
            }
        }
        return out;
    }

    /** The stock of the part of a product with the dates a request's part names. */
    private int stockOfPart(String storeId, String productId, JsonObject part) {
        int n = 0;
        for (ProductBackend.Part s : products.stock(storeId, productId)) {
            if (s.productionDate().equals(str(part, "productionDate")) && s.bestBeforeDate().equals(str(part, "bestBeforeDate"))) {
                n += s.quantity();
            }
        }
        return n;
    }

    /** The caliber (a piece product) of the weighed product with this PLU code for a label's weight. */
    private static StoreBackend.Reply calibrate(String prefix, String code, int grams) {
        for (ProductBackend.Product p : ProductBackend.all()) {
            if (!p.weighed() || !p.pluCode().equals(code) || prefix != null && !p.pluPrefix().equals(prefix)) continue;
            ProductBackend.Product caliber = ProductBackend.caliber(p.id(), grams);
            if (caliber != null) return StoreBackend.ok(object("caliberProductId", caliber.id()));
        }
        return StoreBackend.error(200, "BARCODE_NOT_FOUND");
    }

    /** Removes a product's entry from a list; its sortIndex (or its position), else -1. */
    private static int removeProduct(JsonArray list, String productId) {
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (productId.equals(str(o, "productId"))) {
                list.remove(i);
                return o.has("sortIndex") ? o.get("sortIndex").getAsInt() : i;
            }
        }
        return -1;
    }

    private static JsonObject find(JsonArray list, String productId) {
        for (JsonElement e : list) {
            if (productId != null && productId.equals(str(e.getAsJsonObject(), "productId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static int sum(JsonArray numbers) {
        int n = 0;
        for (JsonElement e : numbers) n += e.getAsInt();
        return n;
    }

    private static JsonObject dates(String productionDate, String bestBeforeDate) {
        JsonObject o = new JsonObject();
        o.addProperty("productionDate", productionDate);
        o.addProperty("bestBeforeDate", bestBeforeDate);
        return o;
    }

    private static JsonObject object(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static JsonObject object(String name, List<JsonObject> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return object(name, a);
    }

    private static JsonArray array(JsonObject... values) {
        JsonArray a = new JsonArray();
        for (JsonObject v : values) a.add(v);
        return a;
    }

    private static JsonArray arr(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String name) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
