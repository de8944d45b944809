// Stand-in for the store's backend: the consolidated roll-cage supply (the app's SupplyRollCageApi, DMS):
// GET tasks/supply/{taskId} (the root task with its cages, or one cage), GET .../discrepancy/total,
// GET .../consolidated/completed, POST .../start, PUT .../document-number/edit (the TTN),
// PUT .../consolidated/containers/info, POST .../products/{productId}/parts/accept, .../unaccept, .../edit,
// POST .../commit, .../finish, .../dismiss, .../evaluation, GET dictionaries/evaluation/reasons/supply and
// (SupplyApi, the attachments screen) PUT .../attachments.
// Its seed is one root task (the supplies list's CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE entry) with a TTN
// task and a cage of products (CONTAINER_GOODS_ACCEPTANCE); the tasks' state is kept in memory and the answers
// computed from it.
package ru.calvotor.darkstore.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RollCageBackend implements BackendServer.Feature {

    static final String ROOT_TASK_ID = "7c1e0a57-5a2b-4c3d-8e9f-000000005700";
    static final String TTN_TASK_ID = "7c1e0a57-5a2b-4c3d-8e9f-000000005701";
    static final String CAGE_TASK_ID = "7c1e0a57-5a2b-4c3d-8e9f-000000005702";
    static final String CAGE_BARCODE = "2570000000017";

    private static final Pattern TASK = Pattern.compile(
            "/dms-mobile/tasks/supply/([^/?]+)(?:/(discrepancy/total|consolidated/completed|consolidated/containers/info"
                    + "|document-number/edit|start|commit|finish|dismiss|evaluation|attachments|products/([^/?]+)/(parts/accept|unaccept|edit)))?"
                    + "(?:\\?(.*))?");

    /** A product line of a cage (a product of the shared catalogue): what was ordered and the parts accepted. */
    static final class Line {
        final ProductBackend.Product product;
        final String productId;
        final BigDecimal ordered;
        final boolean weight;
        final List<JsonObject> parts = new ArrayList<>();

        Line(String productId, BigDecimal ordered) {
            this.product = ProductBackend.byId(productId);
            this.productId = productId;
            this.ordered = ordered;
            this.weight = product.weighed();
        }

        BigDecimal accepted() {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject p : parts) sum = sum.add(weight ? sum(p.get("inProgressWeights")) : p.get("acceptedQuantity").getAsBigDecimal());
            return sum;
        }

        BigDecimal defective() {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject p : parts) sum = sum.add(weight ? sum(p.get("defectiveWeights")) : dec(p.get("defectiveQuantity")));
            return sum;
        }
    }

    /** A supply task: the root, the TTN task or a cage. */
    static final class Task {
        final String id;
        final String supplyType;
        final String counterparty;
        final String documentBarcode;
        String documentNumber;
        String status = "READY_FOR_ACCEPTANCE";
        String responsible;
        Boolean wrappingDamaged;
        boolean committed;
        Integer accounted;
        Integer returned;
        JsonObject evaluation;
        final List<String> attachments = new ArrayList<>();
        final Map<String, Line> lines = new LinkedHashMap<>();
        final List<Task> cages = new ArrayList<>();

        Task(String id, String supplyType, String counterparty, String documentBarcode, String documentNumber) {
            this.id = id;
            this.supplyType = supplyType;
            this.counterparty = counterparty;
            this.documentBarcode = documentBarcode;
            this.documentNumber = documentNumber;
        }
    }

    private final StoreBackend store;
    private final SupplyBackend supplies;
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final String deliveryDate;

    RollCageBackend(StoreBackend store, SupplyBackend supplies) {
        this.store = store;
        this.supplies = supplies;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        deliveryDate = f.format(new Date());
        Task root = new Task(ROOT_TASK_ID, "CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE", "РЦ Север, консолидированная поставка",
                "2570000000000", "РЦ-5700");
        Task ttn = new Task(TTN_TASK_ID, "LOGISTICS_SCAN_BARCODE", "ТТН поставки РЦ-5700", null, null);
        Task cage = new Task(CAGE_TASK_ID, "CONTAINER_GOODS_ACCEPTANCE", "Ролл-кейдж №1", CAGE_BARCODE, "РК-5702");
        cage.lines.put(ProductBackend.MILK, new Line(ProductBackend.MILK, new BigDecimal("6")));
        cage.lines.put(ProductBackend.APPLES, new Line(ProductBackend.APPLES, new BigDecimal("1.5")));
        root.cages.add(ttn);
        root.cages.add(cage);
        for (Task t : List.of(root, ttn, cage)) tasks.put(t.id, t);
    }

    @Override
    public synchronized StoreBackend.Reply answer(String method, String path, String profileId, JsonElement body) {
        if (method.equals("GET") && path.equals("/dms-mobile/dictionaries/evaluation/reasons/supply")) return reasons();
        Matcher m = TASK.matcher(path);
        if (!m.matches()) return null;
        Task task = tasks.get(m.group(1));
        if (task == null) return null;
        if (store.shiftOf(profileId) == null) return StoreBackend.error(200, "SHIFT_NOT_FOUND");
        String action = m.group(2) == null ? "" : m.group(3) != null ? m.group(4) : m.group(2);
        JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        switch (method + " " + action) {
            case "GET ": return StoreBackend.ok(json(task));
            case "GET discrepancy/total": return StoreBackend.ok(discrepancy(task));
            case "GET consolidated/completed": return StoreBackend.ok(completed(task));
            case "POST evaluation": {
                task.evaluation = evaluation(in);
                return StoreBackend.ok(json(task));
            }
            case "PUT attachments": {
                task.attachments.clear();
                for (JsonElement id : in.getAsJsonArray("fileIds")) task.attachments.add(id.getAsString());
                return StoreBackend.ok(json(task));
            }
            case "POST start": {
                if (!task.status.equals("READY_FOR_ACCEPTANCE")) return StoreBackend.error(200, "TASK_ALREADY_STARTED");
                task.status = "PROCESSING";
                task.responsible = profileId;
                task.wrappingDamaged = in.has("isWrappingDamaged") && !in.get("isWrappingDamaged").isJsonNull()
                        ? in.get("isWrappingDamaged").getAsBoolean() : null;
                rootOf(task).status = "PROCESSING";
                return StoreBackend.ok(json(task));
            }
            default: break;
        }
        // The rest change a task in work: only its responsible may.
        if (!task.status.equals("PROCESSING")) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        if (!profileId.equals(task.responsible)) return StoreBackend.error(200, "RESPONSIBLE_MISMATCH");
        Line line = m.group(3) == null ? null : task.lines.get(m.group(3));
        if (m.group(3) != null && line == null) return StoreBackend.error(200, "PRODUCT_MISSING_IN_TASK");
        switch (method + " " + action) {
            case "PUT document-number/edit": {
                String number = query(m.group(5), "documentNumber");
                if (number == null || number.isBlank()) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                task.documentNumber = number;
                rootOf(task).documentNumber = number;
                return StoreBackend.ok(json(task));
            }
            case "PUT consolidated/containers/info":
                task.accounted = in.get("accountedQuantity").getAsInt();
                task.returned = in.get("returnedQuantity").getAsInt();
                return StoreBackend.ok(json(task));
            case "POST parts/accept":
                accept(line, in);
                return StoreBackend.ok(json(task));
            case "POST unaccept":
                line.parts.clear();
                return StoreBackend.ok(json(task));
            case "POST edit": {
                line.parts.clear();
                for (JsonElement p : in.getAsJsonArray("parts")) accept(line, p.getAsJsonObject());
                return StoreBackend.ok(json(task));
            }
            case "POST commit":
                task.committed = true;
                return StoreBackend.ok(json(task));
            case "POST finish": {
                task.status = "COMPLETED";
                task.responsible = null;
                // What was accepted goes into the store's stock (pieces, or grams of a weighed product).
                for (Line l : task.lines.values()) {
                    for (JsonObject p : l.parts) {
                        BigDecimal amount = l.weight ? sum(p.get("inProgressWeights")).movePointRight(3) : dec(p.get("acceptedQuantity"));
                        ProductBackend.of(store).put(store.shiftOf(profileId).storeId(), l.productId,
                                date(p.get("productionDate")), date(p.get("bestBeforeDate")), amount.intValue());
                    }
                }
                Task root = rootOf(task);
                if (root.cages.stream().allMatch(c -> c.status.equals("COMPLETED"))) {
                    root.status = "COMPLETED";
                    supplies.setStatus(root.id, root.status); // the supplies list's entry
                }
                return StoreBackend.ok(json(task));
            }
            case "POST dismiss":
                task.status = "READY_FOR_ACCEPTANCE";
                task.responsible = null;
                return StoreBackend.ok(json(task));
            default:
                return null;
        }
    }

    /** A task's state as the app reads it, for a test; null for a task not held here. */
    synchronized String taskJson(String taskId) {
        Task task = tasks.get(taskId);
        return task == null ? null : json(task).toString();
    }

    /** A part sent is added to the part of the same dates (its pieces or weights summed), else kept as a new part. */
    private static void accept(Line line, JsonObject request) {
        String production = date(request.get("productionDate"));
        String bestBefore = date(request.get("bestBeforeDate"));
        JsonObject part = null;
        for (JsonObject p : line.parts) {
            if (String.valueOf(production).equals(String.valueOf(date(p.get("productionDate"))))
                    && String.valueOf(bestBefore).equals(String.valueOf(date(p.get("bestBeforeDate"))))) part = p;
        }
        if (part == null) {
            part = new JsonObject();
            part.addProperty("partIndex", line.parts.size());
            part.addProperty("productionDate", production);
            part.addProperty("bestBeforeDate", bestBefore);
            part.addProperty("inProgressQuantity", BigDecimal.ZERO);
            part.addProperty("acceptedQuantity", BigDecimal.ZERO);
            part.add("inProgressWeights", new JsonArray());
            part.addProperty("defectiveQuantity", BigDecimal.ZERO);
            part.add("defectiveWeights", new JsonArray());
            line.parts.add(part);
        }
        if (line.weight) {
            addAll(part.getAsJsonArray("inProgressWeights"), request.get("inProgressWeights"));
            addAll(part.getAsJsonArray("defectiveWeights"), request.get("defectiveWeights"));
            part.addProperty("inProgressQuantity", sum(part.get("inProgressWeights")));
            part.addProperty("acceptedQuantity", sum(part.get("inProgressWeights")));
            part.addProperty("defectiveQuantity", sum(part.get("defectiveWeights")));
        } else {
            BigDecimal accepted = dec(part.get("acceptedQuantity")).add(dec(request.get("inProgressQuantity")));
            part.addProperty("inProgressQuantity", accepted);
            part.addProperty("acceptedQuantity", accepted);
            part.addProperty("defectiveQuantity", dec(part.get("defectiveQuantity")).add(dec(request.get("defectiveQuantity"))));
        }
    }

    private Task rootOf(Task task) {
        for (Task t : tasks.values()) if (t.cages.contains(task)) return t;
        return task;
    }

    // ---- the app's DTOs (SupplyTaskResponse and its parts) ------------------------------------

    private JsonObject json(Task task) {
        JsonObject o = new JsonObject();
        o.add("briefSupplyInfo", info(task));
        o.add("features", task.cages.isEmpty() ? features() : JsonNull.INSTANCE);
        JsonObject documents = new JsonObject();
        for (String name : List.of("consignmentDate", "consignmentNo", "invoiceDate", "invoiceNo")) documents.add(name, JsonNull.INSTANCE);
        o.add("documents", documents);
        o.addProperty("fromDistributionCenter", true);
        o.addProperty("hasInvoiceDiscrepancy", false);
        JsonArray products = new JsonArray();
        for (Line line : task.lines.values()) products.add(product(line));
        o.add("products", products);
        o.addProperty("useEdi", false);
        o.addProperty("useVat", false);
        for (String name : List.of("oversize", "boxes", "packages")) o.add(name, new JsonArray());
        if (task.cages.isEmpty()) {
            o.add("consolidatedTasks", JsonNull.INSTANCE);
        } else {
            JsonArray cages = new JsonArray();
            for (Task c : task.cages) cages.add(info(c));
            o.add("consolidatedTasks", cages);
        }
        o.addProperty("isWrappingDamaged", task.wrappingDamaged);
        o.addProperty("isDiscrepancyCommitted", task.committed);
        o.add("packageContainers", new JsonArray());
        o.add("attachments", SupplyBackend.attachments(task.attachments));
        o.add("evaluationSupply", task.evaluation == null ? JsonNull.INSTANCE : task.evaluation);
        return o;
    }

    private JsonObject info(Task task) {
        JsonObject o = new JsonObject();
        o.addProperty("counterpartyName", task.counterparty);
        o.addProperty("deliveryDate", deliveryDate);
        o.addProperty("documentBarcode", task.documentBarcode);
        o.addProperty("documentNumber", task.documentNumber);
        List<Line> lines = linesOf(task);
        BigDecimal pieces = BigDecimal.ZERO;
        BigDecimal weight = BigDecimal.ZERO;
        for (Line l : lines) {
            if (l.weight) weight = weight.add(l.ordered);
            else pieces = pieces.add(l.ordered);
        }
        o.addProperty("orderedLines", lines.size());
        o.addProperty("orderedQuantity", pieces);
        o.addProperty("orderedWeight", weight);
        o.addProperty("status", task.status);
        o.addProperty("taskId", task.id);
        o.addProperty("temperatureMode", "COOLING");
        o.addProperty("type", "DOCUMENT_1C");
        o.addProperty("supplyType", task.supplyType);
        o.addProperty("isFullyElectronic", false);
        o.add("responsible", SupplyBackend.responsible(task.responsible));
        o.addProperty("containerCount", task.cages.isEmpty() ? null : (int) task.cages.stream()
                .filter(c -> !c.lines.isEmpty()).count());
        o.addProperty("isForecast", false);
        o.addProperty("packagesWithoutContainersCount", 0);
        o.add("consolidatedContainersInfo", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject features() {
        JsonObject o = new JsonObject();
        o.addProperty("quantity", true);
        o.addProperty("part", true);
        o.addProperty("defect", true);
        o.addProperty("partialAcceptance", true);
        o.addProperty("excess", true);
        o.addProperty("editableAfterCompletion", false);
        o.addProperty("maxAllowedWeight", new BigDecimal("50"));
        o.add("maxAllowedPieceQuantity", JsonNull.INSTANCE);
        o.addProperty("defectsAreEditable", true);
        return o;
    }

    private static JsonObject product(Line line) {
        JsonObject o = new JsonObject();
        ProductBackend.Product p = line.product;
        JsonArray barcodes = new JsonArray();
        p.barcodes().forEach(barcodes::add);
        o.add("barcodes", barcodes);
        o.addProperty("name", p.name());
        o.addProperty("orderedQuantity", line.ordered);
        JsonArray parts = new JsonArray();
        line.parts.forEach(parts::add);
        o.add("parts", parts);
        o.add("photo", JsonNull.INSTANCE);
        o.addProperty("productId", line.productId);
        o.addProperty("storagePeriod", p.expirationDays());
        o.addProperty("temperatureMode", p.temperatureMode());
        o.addProperty("withDefectQuantity", line.defective());
        o.addProperty("unitCode", p.unitCode());
        o.add("defect", JsonNull.INSTANCE);
        JsonArray plu = new JsonArray();
        if (line.weight) {
            JsonObject c = new JsonObject();
            c.addProperty("prefix", p.pluPrefix());
            c.addProperty("code", p.pluCode());
            plu.add(c);
        }
        o.add("pluCodes", plu);
        o.add("withDefectWeightsInGrams", JsonNull.INSTANCE);
        o.addProperty("isForSale", true);
        return o;
    }

    /** Per product over the root's cages: ordered, accepted and defective; how many cages are committed. */
    private JsonObject discrepancy(Task root) {
        Map<String, JsonObject> products = new LinkedHashMap<>();
        int confirmed = 0;
        int total = 0;
        for (Task cage : root.cages) {
            if (cage.lines.isEmpty()) continue;
            total++;
            if (cage.committed) confirmed++;
            for (Line l : cage.lines.values()) {
                JsonObject p = products.computeIfAbsent(l.productId, id -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("productId", id);
                    n.addProperty("orderedQuantity", BigDecimal.ZERO);
                    n.addProperty("acceptedQuantity", BigDecimal.ZERO);
                    n.addProperty("defectiveQuantity", BigDecimal.ZERO);
                    n.addProperty("unitCode", l.product.unitCode());
                    return n;
                });
                p.addProperty("orderedQuantity", dec(p.get("orderedQuantity")).add(l.ordered));
                p.addProperty("acceptedQuantity", dec(p.get("acceptedQuantity")).add(l.accepted()));
                p.addProperty("defectiveQuantity", dec(p.get("defectiveQuantity")).add(l.defective()));
            }
        }
        JsonArray list = new JsonArray();
        products.values().forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("products", list);
        o.addProperty("confirmedTasksCount", confirmed);
        o.addProperty("totalTasksCount", total);
        return o;
    }

    /** The root's finished cages, each with what was accepted and missed of its products. */
    private JsonObject completed(Task root) {
        JsonArray list = new JsonArray();
        for (Task cage : root.cages) {
            if (!cage.status.equals("COMPLETED")) continue;
            JsonObject c = new JsonObject();
            c.add("briefSupplyInfo", info(cage));
            c.add("historyLog", new JsonArray());
            JsonArray products = new JsonArray();
            for (Line l : cage.lines.values()) {
                JsonObject p = new JsonObject();
                p.addProperty("acceptedQuantity", l.accepted());
                p.addProperty("missedQuantity", l.ordered.subtract(l.accepted()).max(BigDecimal.ZERO));
                // The history is read as a plain supply's (SupplyDtoAdapter): its parts' dates with their time.
                JsonObject product = product(l).deepCopy();
                for (JsonElement part : product.getAsJsonArray("parts")) {
                    for (String date : List.of("productionDate", "bestBeforeDate")) {
                        String day = date(part.getAsJsonObject().get(date));
                        if (day != null) part.getAsJsonObject().addProperty(date, day + "T00:00:00Z");
                    }
                }
                p.add("product", product);
                products.add(p);
            }
            c.add("products", products);
            for (String name : List.of("oversize", "boxes", "packages")) c.add(name, new JsonArray());
            c.add("features", cage.lines.isEmpty() ? JsonNull.INSTANCE : features());
            list.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("consolidatedTasks", list);
        return o;
    }

    private static final String[][] REASONS = {
            {"1", "Водитель", "11", "Уехал без проверки документов и ролл-кейджей"},
            {"1", "Водитель", "12", "Отказался разгружать"},
            {"2", "Машина", "21", "Нет гидроборта"},
            {"2", "Машина", "22", "Габариты не подходят для зоны выгрузки"},
    };

    private static StoreBackend.Reply reasons() {
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (String[] r : REASONS) {
            JsonObject c = categories.computeIfAbsent(r[0], id -> {
                JsonObject n = new JsonObject();
                n.addProperty("categoryId", id);
                n.addProperty("categoryName", r[1]);
                n.add("reasons", new JsonArray());
                return n;
            });
            JsonObject reason = new JsonObject();
            reason.addProperty("reasonId", r[2]);
            reason.addProperty("reasonName", r[3]);
            c.getAsJsonArray("reasons").add(reason);
        }
        JsonArray list = new JsonArray();
        categories.values().forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("categories", list);
        return StoreBackend.ok(o);
    }

    /** The evaluation as sent: the rating, the reasons and attachments chosen, the comment. */
    private static JsonObject evaluation(JsonObject in) {
        JsonObject o = new JsonObject();
        o.addProperty("rating", in.get("rating").getAsString());
        o.add("reasonIds", in.has("reasonIds") && in.get("reasonIds").isJsonArray() ? in.get("reasonIds") : new JsonArray());
        o.add("attachmentIds", in.has("attachmentIds") && in.get("attachmentIds").isJsonArray() ? in.get("attachmentIds") : new JsonArray());
        o.add("comment", in.has("comment") ? in.get("comment") : JsonNull.INSTANCE);
        return o;
    }

    // ---- helpers -----------------------------------------------------------------------------

    private List<Line> linesOf(Task task) {
        List<Line> out = new ArrayList<>(task.lines.values());
        for (Task c : task.cages) out.addAll(c.lines.values());
        return out;
    }

    private static String date(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        String s = e.getAsString();
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    private static BigDecimal dec(JsonElement e) {
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    private static BigDecimal sum(JsonElement array) {
        BigDecimal sum = BigDecimal.ZERO;
        if (array != null && array.isJsonArray()) for (JsonElement w : array.getAsJsonArray()) sum = sum.add(w.getAsBigDecimal());
        return sum;
    }

    private static void addAll(JsonArray to, JsonElement from) {
        if (from != null && from.isJsonArray()) to.addAll(from.getAsJsonArray());
    }

    private static String query(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }
}
