// Stand-in for the store's backend: the supplies (DMS). SupplyApi: GET tasks/supply/active, POST tasks/supply/find,
// GET tasks/supply/refuse/reasons, GET dictionaries/reasons/defect and, on a task of its own, GET tasks/supply/{taskId},
// POST .../start, .../refuse, .../products/{productId} (add), .../products/{productId}/accept|unaccept,
// POST|PUT|DELETE .../products/{productId}/parts[/{partIndex}], POST|DELETE .../defects[/{productId}],
// POST .../defects/draft/piece|weight, GET .../discrepancy, POST .../finish|cancel|dismiss|suspend|reopen,
// GET .../completed, PUT .../attachments. SupplyPackageApi (tasks/supply/package-from-warehouse/...: the task,
// find-by-barcode, start, product/add-accepted|add-defective, product/{productId}/set-part|upsert-accepted-quantity|
// upsert-defective-quantity, finish, dismiss) and SupplyProductsApi's POST tasks/supply/products/find-by-gs1.
// ImagesApi: POST images/supply/image|pdf, DELETE images/supply/files (the supplies list's parcel-placement tasks
// are ParcelPlacementBackend's). Its seed, at Тверская: a plain supply by EDO with its
// document barcode (milk and water from ProductBackend's catalogue), a package from the warehouse (water by the
// pack), the consolidated roll-cage supply (RollCageBackend answers that task), a finished supply for the
// history and a supply on a 1C document (water; only such a supply takes its defects in the app). State in memory; a finished supply's accepted parts (a package's accepted packs, in pieces) go into the store's stock;
// more than ordered is ITEM_INCREMENT_OVERFLOW, while a package takes packs beyond its plan (the app shows them as excess).
package ru.calvotor.darkstore.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SupplyBackend implements BackendServer.Feature {

    static final String TVERSKAYA = ProductBackend.TVERSKAYA;
    static final String PLAIN_TASK_ID = "5e1d0a70-3b2c-4d5e-8f90-000000000070";
    static final String PLAIN_BARCODE = "2540000000705";
    static final String PACKAGE_TASK_ID = "5e1d0a70-3b2c-4d5e-8f90-000000000071";
    static final String PACKAGE_BARCODE = "2560000000716";
    static final String FINISHED_TASK_ID = "5e1d0a70-3b2c-4d5e-8f90-000000000072";
    static final String PAPER_TASK_ID = "5e1d0a70-3b2c-4d5e-8f90-000000000073";
    static final String PAPER_BARCODE = "2540000000736";
    /** RollCageBackend's root task: the consolidated supply the list shows and RollCageListActivity opens. */
    static final String ROLL_CAGE_TASK_ID = "7c1e0a57-5a2b-4c3d-8e9f-000000005700";

    private static final String[][] REFUSE_REASONS = {
            {"5e1d0a70-3b2c-4d5e-8f90-000000000101", "Документ не сдан в поставку"},
            {"5e1d0a70-3b2c-4d5e-8f90-000000000102", "Штрихкод документа не читается"},
    };
    private static final String[][] DEFECT_REASONS = {
            {"5e1d0a70-3b2c-4d5e-8f90-000000000111", "Повреждена упаковка"},
            {"5e1d0a70-3b2c-4d5e-8f90-000000000112", "Истёк срок годности"},
    };

    /** A dated part of a supply line: quantities in the product's unit. */
    static final class Part {
        String productionDate;
        String bestBeforeDate;
        BigDecimal inProgress = BigDecimal.ZERO;
        BigDecimal accepted = BigDecimal.ZERO;
    }

    /** A product of a supply: what the document orders, its parts, its defect. */
    static final class Line {
        final ProductBackend.Product product;
        final BigDecimal ordered;
        final List<Part> parts = new ArrayList<>();
        BigDecimal defective = BigDecimal.ZERO;
        String defectId;

        /** A line starts with one part, without dates: the app always shows a line's parts. */
        Line(ProductBackend.Product product, BigDecimal ordered) {
            this.product = product;
            this.ordered = ordered;
            parts.add(new Part());
        }

        BigDecimal accepted() {
            return parts.stream().map(p -> p.accepted).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
    }

    /** A supply task at a store; status as the app's SupplyTaskStatus names. */
    static final class Supply {
        final String taskId;
        final String storeId;
        final String documentType;
        final String supplyType;
        final String counterparty;
        final String documentBarcode;
        final String documentNumber;
        final int lines;
        final int quantity;
        final Map<String, Line> products = new LinkedHashMap<>();
        final List<String> attachments = new ArrayList<>();
        final List<String[]> log = new ArrayList<>();
        String status = "READY_FOR_ACCEPTANCE";
        String responsible;
        String refuseReasonId;
        Integer containers;

        Supply(String taskId, String storeId, String documentType, String supplyType, String counterparty,
               String documentBarcode, String documentNumber, int lines, int quantity) {
            this.taskId = taskId;
            this.storeId = storeId;
            this.documentType = documentType;
            this.supplyType = supplyType;
            this.counterparty = counterparty;
            this.documentBarcode = documentBarcode;
            this.documentNumber = documentNumber;
            this.lines = lines;
            this.quantity = quantity;
        }
    }

    /** A product of a package from the warehouse: packs planned, accepted and defective, the parts' dates. */
    static final class PackageLine {
        final String productId;
        final String packageId;
        final int planned;
        int accepted;
        int defective;
        final List<String[]> parts = new ArrayList<>();

        PackageLine(String productId, String packageId, int planned) {
            this.productId = productId;
            this.packageId = packageId;
            this.planned = planned;
        }
    }

    private static final Pattern TASK = Pattern.compile("tasks/supply/([0-9a-f-]{36})(/.*)?");
    private static final Pattern PACKAGE_TASK = Pattern.compile("tasks/supply/package-from-warehouse/([0-9a-f-]{36})(/.*)?");
    private static final Pattern PRODUCT = Pattern.compile("/products/([0-9a-f-]{36})(/accept|/unaccept|/parts(?:/(\\d+))?)?");
    private static final Pattern PACKAGE_PRODUCT = Pattern.compile("/product/([0-9a-f-]{36})/(set-part|upsert-accepted-quantity|upsert-defective-quantity)");

    private final StoreBackend store;
    private final Map<String, Supply> supplies = new LinkedHashMap<>();
    private final Map<String, PackageLine> packageLines = new LinkedHashMap<>();
    private final Set<String> files = new LinkedHashSet<>();
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
    private final String deliveryDate;
    private int packageVersion = 1;

    SupplyBackend(StoreBackend store) {
        this.store = store;
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        deliveryDate = format.format(new Date());
        Supply plain = add(new Supply(PLAIN_TASK_ID, TVERSKAYA, "ELECTRONIC_DOCUMENT", null, "ООО «Молочный двор»",
                PLAIN_BARCODE, "ПН-0070", 2, 22));
        line(plain, ProductBackend.MILK, 10);
        line(plain, ProductBackend.WATER, 12);
        add(new Supply(PACKAGE_TASK_ID, TVERSKAYA, "ELECTRONIC_DOCUMENT", "PACKAGE_FROM_WAREHOUSE", "Склад Северный",
                PACKAGE_BARCODE, "УС-0071", 1, 2));
        ProductBackend.Pack pack = ProductBackend.byId(ProductBackend.WATER).packages().get(0);
        packageLines.put(ProductBackend.WATER, new PackageLine(ProductBackend.WATER, pack.id(), 2));
        add(new Supply(ROLL_CAGE_TASK_ID, TVERSKAYA, "ELECTRONIC_DOCUMENT", "CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE",
                "РЦ Север, консолидированная поставка", "2570000000000", "РЦ-5700", 2, 8)).containers = 1;
        Supply finished = add(new Supply(FINISHED_TASK_ID, TVERSKAYA, "ELECTRONIC_DOCUMENT", null, "ИП Хлебов",
                "2540000000729", "ПН-0072", 1, 8));
        Part part = line(finished, ProductBackend.BREAD, 8).parts.get(0);
        part.productionDate = LocalDate.now().minusDays(1) + "T00:00:00Z";
        part.bestBeforeDate = LocalDate.now().plusDays(4) + "T00:00:00Z";
        part.accepted = new BigDecimal("8");
        finished.status = "COMPLETED";
        finished.responsible = "0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0001";
        finished.log.add(new String[] {deliveryDate, "STARTED", finished.responsible});
        finished.log.add(new String[] {deliveryDate, "COMPLETED", finished.responsible});
        line(add(new Supply(PAPER_TASK_ID, TVERSKAYA, "DOCUMENT_1C", null, "ООО «Родник»", PAPER_BARCODE, "ПН-0073", 1, 4)),
                ProductBackend.WATER, 4);
    }

    private Supply add(Supply s) {
        supplies.put(s.taskId, s);
        return s;
    }

    private static Line line(Supply s, String productId, int ordered) {
        Line line = new Line(ProductBackend.byId(productId), new BigDecimal(ordered));
        s.products.put(productId, line);
        return line;
    }

    /** A supply's status as the stand-in that works it sets it (RollCageBackend: its root, once all its cages are finished). */
    synchronized void setStatus(String taskId, String status) {
        supplies.get(taskId).status = status;
    }

    /** A supply's status, for a test to check what the program sent. */
    synchronized String status(String taskId) {
        Supply s = supplies.get(taskId);
        return s == null ? null : s.status;
    }

    /** A plain supply task as the app reads it (its JSON), or null. */
    synchronized String taskJson(String taskId) {
        Supply s = supplies.get(taskId);
        return s == null || s.supplyType != null ? null : task(s).toString();
    }

    /** The uploaded attachment files not deleted. */
    synchronized int filesKept() {
        return files.size();
    }

    /** The packs of a package product accepted. */
    synchronized int packagesAccepted(String productId) {
        return packageLines.get(productId).accepted;
    }

    @Override
    public synchronized StoreBackend.Reply answer(String method, String path, String profileId, JsonElement body) {
        if (!path.startsWith(BackendServer.DMS)) return null;
        String p = path.substring(BackendServer.DMS.length());
        JsonObject request = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        StoreBackend.Shift shift = store.shiftOf(profileId);
        switch (method + " " + p) {
            case "GET tasks/supply/active": return shift == null ? noShift() : active(shift);
            case "POST tasks/supply/find": return shift == null ? noShift() : find(shift, request);
            case "GET tasks/supply/refuse/reasons": return StoreBackend.ok(reasons("reasons", REFUSE_REASONS, "reasonId", "reason"));
            case "GET dictionaries/reasons/defect": return StoreBackend.ok(reasons("reasons", DEFECT_REASONS, "id", "description"));
            case "POST tasks/supply/package-from-warehouse/find-by-barcode": return findPackage(str(request, "barcode"));
            case "POST tasks/supply/products/find-by-gs1": return gs1(str(request, "barcode"));
            case "POST images/supply/image":
            case "POST images/supply/pdf": return upload();
            case "DELETE images/supply/files": return deleteFiles(request);
            default: break;
        }
        Matcher m = PACKAGE_TASK.matcher(p);
        if (m.matches()) {
            Supply s = supplies.get(m.group(1));
            if (s == null || !"PACKAGE_FROM_WAREHOUSE".equals(s.supplyType)) return null;
            return packageTask(s, method + " " + (m.group(2) == null ? "" : m.group(2)), profileId, request);
        }
        m = TASK.matcher(p);
        if (!m.matches()) return null;
        Supply s = supplies.get(m.group(1));
        if (s == null || s.supplyType != null) return null;
        return supplyTask(s, method, m.group(2) == null ? "" : m.group(2), profileId, request);
    }

    private static StoreBackend.Reply noShift() {
        return StoreBackend.error(200, "SHIFT_NOT_FOUND");
    }

    // ---- the list --------------------------------------------------------------------------

    private StoreBackend.Reply active(StoreBackend.Shift shift) {
        JsonArray tasks = new JsonArray();
        for (Supply s : supplies.values()) {
            if (s.storeId.equals(shift.storeId()) && isActive(s)) tasks.add(compact(s));
        }
        return StoreBackend.ok(tasks(tasks));
    }

    private static boolean isActive(Supply s) {
        return s.status.equals("READY_FOR_ACCEPTANCE") || s.status.equals("PROCESSING");
    }

    /** By the document barcode, the document number or the status; an unknown barcode is TASK_NOT_FOUND. */
    private StoreBackend.Reply find(StoreBackend.Shift shift, JsonObject request) {
        String barcode = str(request, "barcode");
        String number = str(request, "documentNumber");
        String status = str(request, "taskStatus");
        JsonArray tasks = new JsonArray();
        for (Supply s : supplies.values()) {
            if (!s.storeId.equals(shift.storeId()) || "PACKAGE_FROM_WAREHOUSE".equals(s.supplyType)) continue;
            if (barcode != null && !barcode.equals(s.documentBarcode)) continue;
            if (number != null && !s.documentNumber.toLowerCase(Locale.ROOT).contains(number.toLowerCase(Locale.ROOT))) continue;
            if (status != null ? !status.equals(s.status) : !isActive(s)) continue;
            tasks.add(compact(s));
        }
        if (barcode != null && tasks.isEmpty()) return StoreBackend.error(200, "TASK_NOT_FOUND");
        return StoreBackend.ok(tasks(tasks));
    }

    private static JsonObject reasons(String name, String[][] reasons, String idName, String textName) {
        JsonArray list = new JsonArray();
        for (String[] r : reasons) {
            JsonObject o = new JsonObject();
            o.addProperty(idName, r[0]);
            o.addProperty(textName, r[1]);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add(name, list);
        return o;
    }

    private static boolean known(String[][] reasons, String id) {
        for (String[] r : reasons) if (r[0].equals(id)) return true;
        return false;
    }

    // ---- a supply task ---------------------------------------------------------------------

    private StoreBackend.Reply supplyTask(Supply s, String method, String action, String profileId, JsonObject request) {
        switch (method + " " + action) {
            case "GET ": return StoreBackend.ok(task(s));
            case "GET /completed": return s.status.equals("COMPLETED") ? StoreBackend.ok(completed(s)) : StoreBackend.error(200, "TASK_NOT_FOUND");
            case "GET /discrepancy": return StoreBackend.ok(discrepancy(s));
            case "POST /refuse":
                if (!known(REFUSE_REASONS, str(request, "reasonId"))) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                s.refuseReasonId = str(request, "reasonId");
                return StoreBackend.ok(task(s));
            case "POST /start": return start(s, profileId);
            case "POST /reopen":
                if (!s.status.equals("COMPLETED")) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                return start(s, profileId);
            case "PUT /attachments":
                s.attachments.clear();
                for (JsonElement id : array(request, "fileIds")) s.attachments.add(id.getAsString());
                return StoreBackend.ok(task(s));
            default: break;
        }
        if (!s.status.equals("PROCESSING")) return StoreBackend.error(200, "NEED_START_SUPPLY_TASK");
        if (!profileId.equals(s.responsible)) return StoreBackend.error(200, "TASK_HAVE_A_RESPONSIBLE");
        switch (method + " " + action) {
            case "POST /finish":
                if (s.products.values().stream().allMatch(l -> l.accepted().signum() == 0)) {
                    return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                }
                for (Line l : s.products.values()) {
                    for (Part p : l.parts) {
                        if (p.accepted.signum() > 0) ProductBackend.of(store).put(s.storeId, l.product.id(),
                                p.productionDate.substring(0, 10), p.bestBeforeDate.substring(0, 10), p.accepted.intValue());
                    }
                }
                return status(s, "COMPLETED", profileId, "COMPLETED");
            case "POST /cancel":
                for (Line l : s.products.values()) {
                    l.parts.clear();
                    l.parts.add(new Part());
                    l.defective = BigDecimal.ZERO;
                    l.defectId = null;
                }
                return status(s, "READY_FOR_ACCEPTANCE", null, "CANCELED");
            case "POST /dismiss": return status(s, "READY_FOR_ACCEPTANCE", null, null);
            case "POST /suspend": return status(s, "SUSPENDED", null, null);
            case "POST /defects": {
                Line l = s.products.get(str(request, "productId"));
                if (l == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                if (!known(DEFECT_REASONS, str(request, "defectId"))) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                l.defective = request.get("withDefectedQuantity").getAsBigDecimal();
                l.defectId = str(request, "defectId");
                return StoreBackend.ok(task(s));
            }
            case "POST /defects/draft/piece": {
                Line l = s.products.get(str(request, "productId"));
                if (l == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                l.defective = request.get("withDefectedQuantity").getAsBigDecimal();
                return StoreBackend.ok(task(s));
            }
            default: break;
        }
        if (method.equals("DELETE") && action.startsWith("/defects/")) {
            Line l = s.products.get(action.substring("/defects/".length()));
            if (l == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
            l.defective = BigDecimal.ZERO;
            l.defectId = null;
            return StoreBackend.ok(task(s));
        }
        Matcher m = PRODUCT.matcher(action);
        return m.matches() ? product(s, method, m.group(1), m.group(2), m.group(3), request) : null;
    }

    private StoreBackend.Reply start(Supply s, String profileId) {
        if (s.responsible != null && !s.responsible.equals(profileId) && s.status.equals("PROCESSING")) {
            return StoreBackend.error(200, "TASK_HAVE_A_RESPONSIBLE");
        }
        for (Supply other : supplies.values()) {
            if (other != s && other.status.equals("PROCESSING") && profileId.equals(other.responsible)) {
                return StoreBackend.error(200, "USER_ALREADY_HAS_TASK");
            }
        }
        return status(s, "PROCESSING", profileId, "STARTED");
    }

    private StoreBackend.Reply status(Supply s, String status, String responsible, String event) {
        s.status = status;
        if (event != null) s.log.add(new String[] {format.format(new Date()), event, responsible});
        s.responsible = responsible;
        return StoreBackend.ok(task(s));
    }

    private StoreBackend.Reply product(Supply s, String method, String productId, String action, String index, JsonObject request) {
        Line l = s.products.get(productId);
        if (action == null && method.equals("POST")) {
            ProductBackend.Product p = ProductBackend.byId(productId);
            if (p == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
            if (l == null) s.products.put(productId, new Line(p, BigDecimal.ZERO));
            return StoreBackend.ok(task(s));
        }
        if (l == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
        if (action == null) return null;
        switch (method + " " + action.replaceFirst("/\\d+$", "/")) {
            case "POST /accept": {
                BigDecimal total = BigDecimal.ZERO;
                for (Part p : l.parts) {
                    if (p.inProgress.signum() > 0 && p.bestBeforeDate != null
                            && p.bestBeforeDate.substring(0, 10).compareTo(LocalDate.now().toString()) < 0) {
                        return StoreBackend.error(200, "PRODUCT_EXPIRATION_DATE_PASSED");
                    }
                    total = total.add(p.inProgress);
                }
                if (total.compareTo(l.ordered) > 0) return StoreBackend.error(200, "ITEM_INCREMENT_OVERFLOW");
                for (Part p : l.parts) p.accepted = p.inProgress;
                return StoreBackend.ok(task(s));
            }
            case "POST /unaccept":
                for (Part p : l.parts) p.accepted = BigDecimal.ZERO;
                return StoreBackend.ok(task(s));
            case "POST /parts":
                l.parts.add(new Part());
                return StoreBackend.ok(task(s));
            case "PUT /parts/": {
                int i = Integer.parseInt(index);
                if (i >= l.parts.size()) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                Part p = l.parts.get(i);
                p.productionDate = str(request, "productionDate");
                p.bestBeforeDate = str(request, "bestBeforeDate");
                JsonElement q = request.get("inProgressQuantity");
                p.inProgress = q == null || q.isJsonNull() ? BigDecimal.ZERO : q.getAsBigDecimal();
                return StoreBackend.ok(task(s));
            }
            case "DELETE /parts/": {
                int i = Integer.parseInt(index);
                if (i >= l.parts.size()) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                l.parts.remove(i);
                if (l.parts.isEmpty()) l.parts.add(new Part());
                return StoreBackend.ok(task(s));
            }
            default: return null;
        }
    }

    /** What the document orders against what is accepted, product by product. */
    private static JsonObject discrepancy(Supply s) {
        JsonArray moreThanOrdered = new JsonArray();
        JsonArray moreThanAccepted = new JsonArray();
        for (Line l : s.products.values()) {
            int c = l.ordered.compareTo(l.accepted());
            if (c == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("quantity", l.ordered.subtract(l.accepted()).abs());
            o.addProperty("productId", l.product.id());
            (c > 0 ? moreThanAccepted : moreThanOrdered).add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("taskId", s.taskId);
        o.add("invoiceHasMoreThenOrderedProducts", moreThanOrdered);
        o.add("invoiceHasMoreThenAcceptedProducts", moreThanAccepted);
        return o;
    }

    private static boolean hasDiscrepancy(Supply s) {
        return s.products.values().stream().anyMatch(l -> l.ordered.compareTo(l.accepted()) != 0);
    }

    // ---- a package from the warehouse -------------------------------------------------------

    private StoreBackend.Reply findPackage(String barcode) {
        for (Supply s : supplies.values()) {
            if ("PACKAGE_FROM_WAREHOUSE".equals(s.supplyType) && s.documentBarcode.equals(barcode)) {
                return StoreBackend.ok(packageJson(s));
            }
        }
        return StoreBackend.error(200, "TASK_NOT_FOUND");
    }

    /** A GS1 DataMatrix code: (01) and the GTIN-14 of a product's or a pack's barcode, then other AIs. */
    private static StoreBackend.Reply gs1(String code) {
        if (code == null || !code.startsWith("01") || code.length() < 16) return StoreBackend.error(200, "ITEM_NOT_FOUND");
        String ean = code.substring(3, 16);
        ProductBackend.Product p = ProductBackend.byBarcode(ean);
        if (p == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.id());
        String packageId = null;
        for (ProductBackend.Pack k : p.packages()) if (k.barcodes().contains(ean)) packageId = k.id();
        o.addProperty("packageId", packageId);
        return StoreBackend.ok(o);
    }

    private StoreBackend.Reply packageTask(Supply s, String action, String profileId, JsonObject request) {
        switch (action) {
            case "GET ": return StoreBackend.ok(packageJson(s));
            case "POST /start":
                if (s.responsible != null && !s.responsible.equals(profileId)) return StoreBackend.error(200, "TASK_HAVE_A_RESPONSIBLE");
                s.status = "PROCESSING";
                s.responsible = profileId;
                packageVersion++;
                return StoreBackend.ok(packageJson(s));
            default: break;
        }
        if (!s.status.equals("PROCESSING")) return StoreBackend.error(200, "NEED_START_SUPPLY_TASK");
        switch (action) {
            case "POST /finish":
                for (PackageLine l : packageLines.values()) {
                    int pieces = l.accepted * ProductBackend.byId(l.productId).packages().get(0).coefficient();
                    String[] part = l.parts.isEmpty() ? new String[2] : l.parts.get(l.parts.size() - 1);
                    if (pieces > 0) ProductBackend.of(store).put(s.storeId, l.productId, day(part[0]), day(part[1]), pieces);
                }
                s.status = "COMPLETED";
                s.log.add(new String[] {format.format(new Date()), "COMPLETED", profileId});
                packageVersion++;
                return StoreBackend.ok(JsonNull.INSTANCE);
            case "POST /dismiss":
                s.status = "READY_FOR_ACCEPTANCE";
                s.responsible = null;
                packageVersion++;
                return StoreBackend.ok(JsonNull.INSTANCE);
            case "POST /product/add-accepted":
            case "POST /product/add-defective": {
                PackageLine l = packageLines.get(str(request, "productId"));
                if (l == null) return StoreBackend.error(200, "PRODUCT_MISSING_IN_TASK");
                boolean defective = action.endsWith("defective");
                if (defective) l.defective++;
                else l.accepted++;
                l.parts.add(new String[] {str(request, "productionDate"), str(request, "bestBeforeDate")});
                packageVersion++;
                return StoreBackend.ok(packageJson(s));
            }
            default: break;
        }
        Matcher m = PACKAGE_PRODUCT.matcher(action.substring(action.indexOf(' ') + 1));
        if (!m.matches()) return null;
        PackageLine l = packageLines.get(m.group(1));
        if (l == null) return StoreBackend.error(200, "PRODUCT_MISSING_IN_TASK");
        switch (m.group(2)) {
            case "set-part":
                l.parts.clear();
                l.parts.add(new String[] {str(request, "productionDate"), str(request, "bestBeforeDate")});
                break;
            case "upsert-accepted-quantity":
            case "upsert-defective-quantity": {
                int q = request.get("quantity").getAsInt();
                boolean accepted = m.group(2).contains("accepted");
                if (q < 0) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
                if (accepted) l.accepted = q;
                else l.defective = q;
                break;
            }
            default: return null;
        }
        packageVersion++;
        return StoreBackend.ok(packageJson(s));
    }

    /** SupplyPackageTaskResponse; the status as SupplyPackageTaskStatus names it. */
    private JsonObject packageJson(Supply s) {
        JsonObject o = new JsonObject();
        o.addProperty("taskId", s.taskId);
        o.addProperty("version", packageVersion);
        o.addProperty("fromWarehouseName", s.counterparty);
        o.addProperty("status", s.status.equals("PROCESSING") ? "IN_PROGRESS" : s.status.equals("READY_FOR_ACCEPTANCE") ? "CREATED" : s.status);
        o.addProperty("responsibleUserId", s.responsible);
        o.addProperty("taskNumber", s.documentNumber);
        o.addProperty("expectedDeliveryAt", deliveryDate);
        JsonArray products = new JsonArray();
        for (PackageLine l : packageLines.values()) {
            JsonObject p = new JsonObject();
            p.addProperty("productId", l.productId);
            p.addProperty("packageId", l.packageId);
            p.addProperty("hasPart", !l.parts.isEmpty());
            p.addProperty("plannedQuantity", l.planned);
            p.addProperty("acceptedQuantity", l.accepted);
            p.addProperty("defectiveQuantity", l.defective);
            JsonArray parts = new JsonArray();
            for (String[] d : l.parts) {
                JsonObject part = new JsonObject();
                part.addProperty("productionDate", d[0]);
                part.addProperty("bestBeforeDate", d[1]);
                parts.add(part);
            }
            p.add("parts", parts);
            products.add(p);
        }
        o.add("products", products);
        o.addProperty("isForecast", false);
        return o;
    }

    // ---- attachments -----------------------------------------------------------------------

    private StoreBackend.Reply upload() {
        String id = UUID.randomUUID().toString();
        files.add(id);
        JsonObject o = new JsonObject();
        o.addProperty("attachmentId", id);
        return StoreBackend.ok(o);
    }

    private StoreBackend.Reply deleteFiles(JsonObject request) {
        for (JsonElement id : array(request, "fileIds")) {
            files.remove(id.getAsString());
            for (Supply s : supplies.values()) s.attachments.remove(id.getAsString());
        }
        return StoreBackend.ok(JsonNull.INSTANCE);
    }

    // ---- shapes ----------------------------------------------------------------------------

    private static JsonObject tasks(JsonArray tasks) {
        JsonObject o = new JsonObject();
        o.add("tasks", tasks);
        return o;
    }

    static JsonObject responsible(String profileId) {
        if (profileId == null) return null;
        Seed.Employee e = Seed.EMPLOYEES.get(profileId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", e.profileId());
        o.addProperty("fullName", e.fullName());
        o.addProperty("phone", e.phone());
        return o;
    }

    /** SupplyTaskCompactResponse. */
    private JsonObject compact(Supply s) {
        JsonObject o = info(s);
        o.remove("type");
        o.remove("consolidatedContainersInfo");
        o.addProperty("supplyDocumentType", s.documentType);
        JsonObject completed = null;
        if (s.status.equals("COMPLETED")) {
            String[] last = s.log.get(s.log.size() - 1);
            completed = new JsonObject();
            completed.addProperty("completedAt", last[0]);
            completed.add("responsible", responsible(last[2]));
        }
        o.add("completedDetails", completed);
        JsonArray ids = new JsonArray();
        s.products.keySet().forEach(ids::add);
        o.add("productIds", ids);
        o.addProperty("isWrappingDamaged", false);
        o.addProperty("isDiscrepancyCommitted", false);
        o.addProperty("packageContainerCount", s.containers);
        return o;
    }

    /** SupplyInfoResponse. */
    private JsonObject info(Supply s) {
        JsonObject o = new JsonObject();
        o.addProperty("counterpartyName", s.counterparty);
        o.addProperty("deliveryDate", deliveryDate);
        o.addProperty("documentBarcode", s.documentBarcode);
        o.addProperty("documentNumber", s.documentNumber);
        o.addProperty("orderedLines", s.lines);
        o.addProperty("orderedQuantity", s.quantity);
        o.add("orderedWeight", JsonNull.INSTANCE);
        o.addProperty("status", s.status);
        o.addProperty("taskId", s.taskId);
        o.addProperty("temperatureMode", "REGULAR");
        o.addProperty("type", s.documentType);
        o.addProperty("supplyType", s.supplyType);
        o.addProperty("isFullyElectronic", s.documentType.equals("ELECTRONIC_DOCUMENT"));
        o.add("responsible", responsible(s.responsible));
        o.addProperty("containerCount", s.containers);
        o.addProperty("isForecast", false);
        o.add("packagesWithoutContainersCount", JsonNull.INSTANCE);
        o.add("consolidatedContainersInfo", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject features() {
        JsonObject o = new JsonObject();
        o.addProperty("quantity", true);
        o.addProperty("part", true);
        o.addProperty("defect", true);
        o.addProperty("partialAcceptance", true);
        o.addProperty("excess", false);
        o.addProperty("editableAfterCompletion", true);
        o.addProperty("maxAllowedWeight", new BigDecimal("50"));
        o.addProperty("maxAllowedPieceQuantity", 999);
        o.addProperty("defectsAreEditable", true);
        return o;
    }

    /** ProductRecordResponse. */
    private static JsonObject record(Line l) {
        ProductBackend.Product p = l.product;
        JsonObject o = new JsonObject();
        JsonArray barcodes = new JsonArray();
        p.barcodes().forEach(barcodes::add);
        o.add("barcodes", barcodes);
        o.addProperty("name", p.name());
        o.addProperty("orderedQuantity", l.ordered);
        JsonArray parts = new JsonArray();
        for (int i = 0; i < l.parts.size(); i++) {
            Part part = l.parts.get(i);
            JsonObject j = new JsonObject();
            j.addProperty("partIndex", i);
            j.addProperty("productionDate", part.productionDate);
            j.addProperty("bestBeforeDate", part.bestBeforeDate);
            j.addProperty("inProgressQuantity", part.inProgress);
            j.addProperty("acceptedQuantity", part.accepted);
            j.add("inProgressWeights", new JsonArray());
            j.add("defectiveQuantity", JsonNull.INSTANCE);
            j.add("defectiveWeights", JsonNull.INSTANCE);
            parts.add(j);
        }
        o.add("parts", parts);
        o.add("photo", JsonNull.INSTANCE);
        o.addProperty("productId", p.id());
        o.addProperty("storagePeriod", p.expirationDays());
        o.addProperty("temperatureMode", p.temperatureMode());
        o.addProperty("withDefectQuantity", l.defective);
        o.addProperty("unitCode", p.unitCode());
        JsonObject defect = null;
        for (String[] r : DEFECT_REASONS) {
            if (r[0].equals(l.defectId)) {
                defect = new JsonObject();
                defect.addProperty("description", r[1]);
                defect.addProperty("id", r[0]);
            }
        }
        o.add("defect", defect);
        JsonArray plu = new JsonArray();
        if (p.pluCode() != null) {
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

    /** SupplyTaskResponse. */
    private JsonObject task(Supply s) {
        JsonObject o = new JsonObject();
        o.add("briefSupplyInfo", info(s));
        o.add("features", features());
        JsonObject documents = new JsonObject();
        documents.addProperty("consignmentDate", deliveryDate);
        documents.addProperty("consignmentNo", s.documentNumber);
        documents.addProperty("invoiceDate", deliveryDate);
        documents.addProperty("invoiceNo", s.documentNumber);
        o.add("documents", documents);
        o.addProperty("fromDistributionCenter", false);
        o.addProperty("hasInvoiceDiscrepancy", hasDiscrepancy(s));
        JsonArray products = new JsonArray();
        for (Line l : s.products.values()) products.add(record(l));
        o.add("products", products);
        o.addProperty("useEdi", false);
        o.addProperty("useVat", false);
        o.add("oversize", new JsonArray());
        o.add("boxes", new JsonArray());
        o.add("packages", new JsonArray());
        o.add("consolidatedTasks", JsonNull.INSTANCE);
        o.addProperty("isWrappingDamaged", false);
        o.addProperty("isDiscrepancyCommitted", false);
        o.add("packageContainers", new JsonArray());
        o.add("attachments", attachments(s.attachments));
        o.add("evaluationSupply", JsonNull.INSTANCE);
        return o;
    }

    /** A task's attachments as the app reads them (its files' ids); the roll-cage supply's too. */
    static JsonArray attachments(List<String> ids) {
        JsonArray attachments = new JsonArray();
        for (String id : ids) {
            JsonObject a = new JsonObject();
            a.addProperty("attachmentId", id);
            attachments.add(a);
        }
        return attachments;
    }

    /** SupplyTaskCompletedResponse: the history's view of a finished supply. */
    private JsonObject completed(Supply s) {
        JsonObject o = new JsonObject();
        o.add("briefSupplyInfo", info(s));
        JsonArray log = new JsonArray();
        for (String[] e : s.log) {
            JsonObject j = new JsonObject();
            j.addProperty("eventTime", e[0]);
            j.addProperty("eventType", e[1]);
            j.add("responsible", responsible(e[2]));
            log.add(j);
        }
        o.add("historyLog", log);
        JsonArray products = new JsonArray();
        for (Line l : s.products.values()) {
            JsonObject j = new JsonObject();
            j.addProperty("acceptedQuantity", l.accepted());
            j.addProperty("missedQuantity", l.ordered.subtract(l.accepted()).max(BigDecimal.ZERO));
            j.add("product", record(l));
            products.add(j);
        }
        o.add("products", products);
        o.add("oversize", new JsonArray());
        o.add("boxes", new JsonArray());
        o.add("packages", new JsonArray());
        o.add("features", features());
        return o;
    }

    private static Iterable<JsonElement> array(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    /** A date's day, or null: a line without a dated part goes to the store's part of any dates. */
    private static String day(String date) {
        return date == null ? null : date.substring(0, 10);
    }

    private static String str(JsonObject o, String name) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
