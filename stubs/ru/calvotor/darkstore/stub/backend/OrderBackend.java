// Stand-in for the store's backend, the orders' picking side (ConsolidationApi, DS): the active picking
// list (tasks/v2/picking/active), a task, start, item/weighed/marked/box/oversize/package processing,
// edit/delete/reset of an item, boxes and bags, pack, finish (picking, hub picking, unpicking, acceptance),
// package unpicking (accept, cell number, reset), cancel and its reasons, the identification-skip reasons
// and the customer back-call, on the seeded orders below, kept in memory per run. README names them.
package ru.calvotor.darkstore.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OrderBackend implements BackendServer.Feature {

    private static final String TVERSKAYA = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001";
    private static final String HUB = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002";
    /** Cells of the stores' pick-up shelves a package can be bound to. */
    private static final Set<String> CELLS = Set.of("OH-01-01-01", "OH-01-01-02", "71-1-2");

    /** A product of the catalogue: barcodes, the PLU code of a weighed one, "marked" for a marked one, its grams (a piece's mean). */
    record Product(String productId, String name, List<String> barcodes, String pluCode, String marking,
                   String temperatureMode, int grams) {
    }

    static final class Item {
        final String itemId;
        final Product product;
        int expected;
        int actual;
        /** The weights of the scale labels scanned (a weighed product). */
        int grams;
        final List<String> marks = new ArrayList<>();

        Item(String itemId, Product product, int expected) {
            this.itemId = itemId;
            this.product = product;
            this.expected = expected;
        }
    }

    static final class Pack {
        final String itemId;
        final String barcode;
        final String displayId;
        final String temperatureMode;
        int actual;
        String cellNumber;

        Pack(String itemId, String barcode, String displayId, String temperatureMode) {
            this.itemId = itemId;
            this.barcode = barcode;
            this.displayId = displayId;
            this.temperatureMode = temperatureMode;
        }
    }

    /** A box or bag of an order: its number; boxes have an expected count at acceptance. */
    static final class Box {
        final String itemId;
        final String number;
        final String temperatureMode;
        final String owner;
        final int expected;
        int actual;

        Box(String itemId, String number, String temperatureMode, String owner, int expected) {
            this.itemId = itemId;
            this.number = number;
            this.temperatureMode = temperatureMode;
            this.owner = owner;
            this.expected = expected;
        }
    }

    static final class Order {
        final String orderId;
        final String number;
        final String strategy;
        final String address;
        String status = "IN_PROGRESS";
        final List<Item> items = new ArrayList<>();
        final List<Pack> packages = new ArrayList<>();
        final List<Box> boxes = new ArrayList<>();
        final List<Item> oversized = new ArrayList<>();
        final List<Box> bags = new ArrayList<>();

        Order(String number, String strategy, String address) {
            this.orderId = "o-" + number;
            this.number = number;
            this.strategy = strategy;
            this.address = address;
        }

        boolean allProcessed() {
            return items.stream().allMatch(i -> i.actual == i.expected)
                    && packages.stream().allMatch(p -> p.actual == 1)
                    && boxes.stream().allMatch(b -> b.expected == 0 || b.actual == b.expected)
                    && oversized.stream().allMatch(i -> i.actual == i.expected);
        }
    }

    static final class Task {
        final String taskId;
        final String type;
        final String storeId;
        final Order order;
        final Date acceptedAt = new Date();
        String status = "PENDING";
        String responsible;

        Task(String type, String storeId, Order order) {
            this.taskId = "t-" + order.number;
            this.type = type;
            this.storeId = storeId;
            this.order = order;
        }
    }

    static final Product MILK = new Product("p-10001", "Молоко 3,2% 1 л", List.of("4600000100011"), null, "none", "COOLING", 1030);
    static final Product BREAD = new Product("p-10002", "Хлеб бородинский 400 г", List.of("4600000100028"), null, "none", "REGULAR", 400);
    static final Product BANANAS = new Product("p-10003", "Бананы весовые", List.of(), "10003", "none", "REGULAR", 150);
    static final Product WATER = new Product("p-10004", "Вода минеральная 0,5 л", List.of("4600000100042"), null, "marked", "REGULAR", 500);
    static final Product JUICE = new Product("p-10005", "Сок яблочный 1 л", List.of("4600000100059"), null, "none", "REGULAR", 1050);
    static final Product MELON = new Product("p-10006", "Арбуз", List.of("4600000100066"), null, "none", "REGULAR", 8000);

    private final StoreBackend store;
    private final Map<String, Task> tasks = new LinkedHashMap<>();

    OrderBackend(StoreBackend store) {
        this.store = store;
        Order o = order("10001", "DIRECT", "ул. Тверская, 7, кв. 12");
        o.items.add(new Item("i-10001-1", MILK, 2));
        o.items.add(new Item("i-10001-2", BREAD, 1));
        task("PICKING", TVERSKAYA, o);
        o = order("10002", "DIRECT", "ул. Большая Дмитровка, 3, кв. 5");
        o.items.add(new Item("i-10002-1", BANANAS, 1));
        o.items.add(new Item("i-10002-2", WATER, 1));
        o.items.add(new Item("i-10002-3", JUICE, 1));
        task("PICKING", TVERSKAYA, o);
        o = order("10003", "PACKAGE", "ул. Петровка, 20, кв. 41");
        o.packages.add(new Pack("k-10003-1", "PKG10003001", "10003-1", "REGULAR"));
        o.packages.add(new Pack("k-10003-2", "PKG10003002", "10003-2", "COOLING"));
        task("PICKING", TVERSKAYA, o);
        o = order("10004", "DIRECT", "ул. Неглинная, 8, кв. 2");
        o.items.add(new Item("i-10004-1", MILK, 1));
        o.items.add(new Item("i-10004-2", JUICE, 1));
        task("UNPICKING", TVERSKAYA, o);
        o = order("10005", "PACKAGE", "ул. Кузнецкий Мост, 4, кв. 9");
        o.packages.add(new Pack("k-10005-1", "PKG10005001", "10005-1", "REGULAR"));
        task("UNPICKING", TVERSKAYA, o);
        o = order("10006", "CROSS_DOCKING", "Страстной бульвар, 6, кв. 14");
        o.boxes.add(new Box("b-10006-1", "101", "REGULAR", "PARTNER", 1));
        o.items.add(new Item("i-10006-1", MELON, 1));
        o.oversized.add(new Item("v-10006-1", MELON, 1));
        task("ACCEPTANCE", TVERSKAYA, o);
        o = order("10007", "DIRECT", "Ленинский проспект, 50, кв. 3");
        o.items.add(new Item("i-10007-1", MILK, 1));
        o.items.add(new Item("i-10007-2", JUICE, 1));
        task("HUB_PICKING", HUB, o);
    }

    private static Order order(String number, String strategy, String address) {
        return new Order(number, strategy, address);
    }

    /** How many orders an employee has picked (picking and hub picking tasks finished), for the shift's statistics. */
    synchronized int picked(String profileId) {
        return (int) tasks.values().stream().filter(t -> profileId.equals(t.responsible) && t.status.equals("FINISHED")
                && (t.type.equals("PICKING") || t.type.equals("HUB_PICKING"))).count();
    }

    private void task(String type, String storeId, Order order) {
        Task t = new Task(type, storeId, order);
        tasks.put(t.taskId, t);
    }

    /** The task's status, its order's status and each position's picked quantity, for a run that checks them. */
    synchronized String state(String taskId) {
        Task t = tasks.get(taskId);
        if (t == null) return null;
        StringBuilder s = new StringBuilder(t.status + " " + t.order.status);
        t.order.items.forEach(i -> s.append(' ').append(i.product.name()).append('=').append(i.actual));
        t.order.packages.forEach(p -> s.append(' ').append(p.displayId).append('=').append(p.actual)
                .append(p.cellNumber == null ? "" : "@" + p.cellNumber));
        t.order.boxes.forEach(b -> s.append(" box ").append(b.number).append('=').append(b.actual));
        t.order.bags.forEach(b -> s.append(" bag ").append(b.number));
        return s.toString();
    }

    private static final Pattern ORDER_CALL = Pattern.compile("tasks/v2/([a-z_]+)/order/([^/]+)/(.+)");
    private static final Pattern TASK_CALL = Pattern.compile("tasks/v2/([a-z_]+)/([^/]+)(/start)?");

    @Override
    public synchronized StoreBackend.Reply answer(String method, String path, String profileId, JsonElement body) {
        if (!path.startsWith(BackendServer.DS)) return null;
        String p = path.substring(BackendServer.DS.length()).replaceFirst("\\?.*$", "");
        JsonObject in = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        StoreBackend.Shift shift = store.shiftOf(profileId);
        if (method.equals("GET") && p.equals("tasks/v2/picking/active")) {
            return shift == null ? StoreBackend.error(200, "SHIFT_NOT_FOUND") : active(shift, profileId);
        }
        if (method.equals("GET") && p.startsWith("dictionaries/reasons/cancel/picking/")) return cancelReasons();
        if (method.equals("GET") && p.equals("dictionaries/reasons/identification-skip")) return skipReasons();
        if (method.equals("POST") && p.equals("communication/back-call/initiate")) {
            return orderById(str(in, "orderId")) == null ? null : StoreBackend.ok(JsonNull.INSTANCE);
        }
        Matcher m = ORDER_CALL.matcher(lower(p));
        if (m.matches()) {
            Task t = orderById(p.split("/")[4]);
            if (t == null) return null;
            if (shift == null) return StoreBackend.error(200, "SHIFT_NOT_FOUND");
            return orderCall(method, m.group(3), p.substring(p.length() - m.group(3).length()), t, profileId, in);
        }
        m = TASK_CALL.matcher(lower(p));
        if (m.matches()) {
            Task t = tasks.get(p.split("/")[3]);
            if (t == null) return null;
            if (shift == null) return StoreBackend.error(200, "SHIFT_NOT_FOUND");
            if (method.equals("GET") && m.group(3) == null) return StoreBackend.ok(taskJson(t));
            if (method.equals("POST") && m.group(3) != null) return start(t, profileId);
        }
        return null;
    }

    private StoreBackend.Reply active(StoreBackend.Shift shift, String profileId) {
        JsonArray pending = new JsonArray();
        JsonArray running = new JsonArray();
        for (Task t : tasks.values()) {
            if (!t.storeId.equals(shift.storeId())) continue;
            if (t.status.equals("PENDING")) pending.add(compactJson(t));
            else if (t.status.equals("RUNNING") && profileId.equals(t.responsible)) running.add(compactJson(t));
        }
        JsonObject o = new JsonObject();
        o.add("pendingTasks", pending);
        o.add("runningTasks", running);
        return StoreBackend.ok(o);
    }

    /** The store's tasks not finished, as groups of the admin's list (tasks/v2/admin/orders/active, DeliveryBackend). */
    synchronized List<JsonObject> adminGroups(String storeId) {
        List<JsonObject> groups = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (!t.storeId.equals(storeId) || !(t.status.equals("PENDING") || t.status.equals("RUNNING"))) continue;
            JsonObject g = new JsonObject();
            g.addProperty("groupId", t.taskId);
            g.addProperty("stage", t.type);
            g.addProperty("status", t.status);
            g.addProperty("operationMode", "MAINTAIN");
            g.add("responsible", responsible(t));
            g.add("proposedResponsible", JsonNull.INSTANCE);
            g.add("shippingMethod", JsonNull.INSTANCE);
            g.add("groups", new JsonArray());
            g.add("orders", taskJson(t).getAsJsonArray("orders"));
            g.add("recommendedStartDate", JsonNull.INSTANCE);
            g.add("plannedPackBagDatetime", JsonNull.INSTANCE);
            g.add("plannedExitDatetime", JsonNull.INSTANCE);
            groups.add(g);
        }
        return groups;
    }

    private StoreBackend.Reply start(Task t, String profileId) {
        if (t.status.equals("CANCELLED")) return StoreBackend.error(200, "TASK_CANCELLED");
        if (t.status.equals("RUNNING") && !profileId.equals(t.responsible)) return StoreBackend.error(200, "RESPONSIBLE_MISMATCH");
        if (!t.status.equals("PENDING") && !t.status.equals("RUNNING")) return StoreBackend.error(200, "TASK_STATE_ALREADY_CHANGED");
        t.status = "RUNNING";
        t.responsible = profileId;
        return StoreBackend.ok(taskJson(t));
    }

    /** A call on one order of a task: {@code rest} is the path after order/{orderId}/ (lower case and as sent). */
    private StoreBackend.Reply orderCall(String method, String rest, String restAsSent, Task t, String profileId, JsonObject in) {
        Order o = t.order;
        if (t.status.equals("CANCELLED")) return StoreBackend.error(200, "TASK_CANCELLED");
        if (rest.equals("cancel") && method.equals("POST")) {
            if (!in.has("reasonValue")) return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
            t.status = "CANCELLED";
            o.status = "CANCELLED";
            return StoreBackend.ok(taskJson(t));
        }
        if (!t.status.equals("RUNNING")) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        if (!profileId.equals(t.responsible)) return StoreBackend.error(200, "RESPONSIBLE_MISMATCH");
        String[] s = restAsSent.split("/");
        String key = method + " " + rest.replaceAll("^(item|boxes|bags|oversizes|package|packages|promo)/[^/]+", "$1/*");
        switch (method + " " + rest) {
            case "POST item/weighting/process": return weighed(t, in);
            case "POST item/marked/process": return marked(t, in);
            case "POST pack": o.status = "PACKING"; return StoreBackend.ok(taskJson(t));
            case "POST finish": return finish(t);
            case "PUT boxes": return putBoxes(t, in, o.boxes, "boxes");
            case "PUT bags": return putBoxes(t, in, o.bags, "bags");
            default: break;
        }
        String id = s.length > 1 ? s[1] : "";
        switch (key) {
            case "POST item/*/process": {
                Item i = item(o.items, id);
                if (i == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                int inc = num(in, "increment");
                if (i.actual + inc > i.expected) return StoreBackend.error(200, "ITEM_INCREMENT_OVERFLOW");
                i.actual += inc;
                return StoreBackend.ok(taskJson(t));
            }
            case "POST item/*/reset": {
                Item i = item(o.items, id);
                if (i == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                i.actual = 0;
                i.marks.clear();
                return StoreBackend.ok(taskJson(t));
            }
            case "PATCH item/*": {
                Item i = item(o.items, id);
                if (i == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                int q = num(in, "quantity");
                if (q < i.actual || q > i.expected) return StoreBackend.error(200, "NEW_QUANTITY_OVERFLOW");
                i.expected = q;
                return StoreBackend.ok(taskJson(t));
            }
            case "DELETE item/*": {
                Item i = item(o.items, id);
                if (i == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                if (o.items.size() == 1) return StoreBackend.error(200, "UNABLE_DELETE_LAST_ITEM");
                o.items.remove(i);
                return StoreBackend.ok(taskJson(t));
            }
            case "POST boxes/*/process": {
                Box b = o.boxes.stream().filter(x -> x.itemId.equals(id)).findFirst().orElse(null);
                if (b == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                int inc = num(in, "increment");
                if (b.actual + inc > b.expected || b.actual + inc < 0) return StoreBackend.error(200, "ITEM_INCREMENT_OVERFLOW");
                b.actual += inc;
                return StoreBackend.ok(taskJson(t));
            }
            case "POST oversizes/*/process":
            case "PATCH oversizes/*": {
                Item i = o.oversized.stream().filter(x -> x.product.productId().equals(id)).findFirst().orElse(null);
                if (i == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                int inc = num(in, method.equals("PATCH") ? "difference" : "increment");
                if (i.actual + inc > i.expected || i.actual + inc < 0) return StoreBackend.error(200, "OVERSIZE_OVERFLOW");
                i.actual += inc;
                // The order's position of the same product counts what the oversize count does.
                o.items.stream().filter(x -> x.product == i.product).forEach(x -> x.actual = i.actual);
                return StoreBackend.ok(taskJson(t));
            }
            case "DELETE boxes/*":
            case "DELETE bags/*": {
                List<Box> list = rest.startsWith("boxes") ? o.boxes : o.bags;
                if (!list.removeIf(b -> b.itemId.equals(id))) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                return StoreBackend.ok(taskJson(t));
            }
            case "POST package/*/process": {
                Pack k = pack(o, id);
                if (k == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                int inc = num(in, "increment");
                if (k.actual + inc > 1 || k.actual + inc < 0) return StoreBackend.error(200, "ITEM_INCREMENT_OVERFLOW");
                if (str(in, "cellNumber") != null && !CELLS.contains(str(in, "cellNumber"))) return StoreBackend.error(200, "PARCEL_ADDRESS_MISMATCH");
                k.actual += inc;
                if (str(in, "cellNumber") != null) k.cellNumber = str(in, "cellNumber");
                return StoreBackend.ok(taskJson(t));
            }
            case "POST packages/*/accept":
            case "POST packages/*/changecellnumber": {
                Pack k = pack(o, id);
                if (k == null || !k.barcode.equalsIgnoreCase(str(in, "barcode"))) return StoreBackend.error(200, "BARCODE_NOT_FOUND");
                String cell = str(in, "cellNumber");
                if (cell != null && !CELLS.contains(cell)) return StoreBackend.error(200, "PARCEL_ADDRESS_MISMATCH");
                if (rest.endsWith("accept") && k.actual == 1) return StoreBackend.error(200, "PRODUCT_STATE_ALREADY_CHANGED");
                k.actual = 1;
                k.cellNumber = cell;
                return StoreBackend.ok(taskJson(t));
            }
            case "POST packages/*/reset": {
                Pack k = pack(o, id);
                if (k == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                k.actual = 0;
                k.cellNumber = null;
                return StoreBackend.ok(taskJson(t));
            }
            default:
                return null;
        }
    }

    private StoreBackend.Reply weighed(Task t, JsonObject in) {
        JsonObject plu = in.has("pluCode") && in.get("pluCode").isJsonObject() ? in.getAsJsonObject("pluCode") : null;
        String code = plu == null ? null : str(plu, "code");
        Item i = t.order.items.stream().filter(x -> code != null && code.equals(x.product.pluCode())).findFirst().orElse(null);
        if (i == null) return StoreBackend.error(200, "BARCODE_NOT_FOUND");
        if (i.actual >= i.expected) return StoreBackend.error(200, "ITEM_INCREMENT_OVERFLOW");
        i.actual++;
        i.grams += num(in, "weightInGrams");
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply marked(Task t, JsonObject in) {
        String mark = str(in, "identificationMark");
        for (Task other : tasks.values()) {
            for (Item x : other.order.items) {
                if (x.marks.contains(mark)) return StoreBackend.error(200, other == t ? "IDENTIFICATION_MARK_DUPLICATE" : "IDENTIFICATION_MARK_ALREADY_USED");
            }
        }
        // A mark is "01", the product's 14-digit code (GTIN), "21" and its serial number.
        Item i = t.order.items.stream().filter(x -> x.product.marking().equals("marked")
                && x.product.barcodes().stream().anyMatch(b -> mark != null && mark.startsWith("01" + "0".repeat(14 - b.length()) + b + "21")))
                .findFirst().orElse(null);
        if (i == null) return StoreBackend.error(200, "NO_MARKING_PRODUCT");
        if (i.actual >= i.expected) return StoreBackend.error(200, "ITEM_INCREMENT_OVERFLOW");
        i.actual++;
        i.marks.add(mark);
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply putBoxes(Task t, JsonObject in, List<Box> list, String field) {
        List<Box> put = new ArrayList<>();
        JsonElement arr = in.get(field);
        if (arr != null && arr.isJsonArray()) {
            for (JsonElement e : arr.getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                String number = str(b, "number");
                if (put.stream().anyMatch(x -> x.number.equals(number))) return StoreBackend.error(200, "INCORRECT_BAG_STATE");
                if (field.equals("bags") && list.stream().anyMatch(x -> x.number.equals(number))) continue;
                String mode = str(b, "temperatureMode");
                put.add(new Box(t.order.orderId + "-" + field + "-" + number, number, mode == null ? "REGULAR" : mode, "DIRECT_WAREHOUSE", 0));
            }
        }
        // Boxes are sent whole; bags only the new ones (the app deletes the others one by one).
        if (field.equals("boxes")) list.clear();
        list.addAll(put);
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply finish(Task t) {
        if (!t.order.allProcessed()) return StoreBackend.error(200, "NOT_ALL_ITEMS_PROCESSED");
        t.status = "FINISHED";
        t.order.status = "FINISHED";
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply cancelReasons() {
        JsonArray reasons = new JsonArray();
        String[][] seed = {{"1", "Клиент отказался от заказа", "false"}, {"2", "Нет товара в наличии", "false"}, {"3", "Другое", "true"}};
        for (String[] r : seed) {
            JsonObject o = new JsonObject();
            o.addProperty("reasonId", Integer.parseInt(r[0]));
            o.addProperty("description", r[1]);
            o.addProperty("commentRequired", Boolean.parseBoolean(r[2]));
            reasons.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("reasons", reasons);
        return StoreBackend.ok(o);
    }

    private StoreBackend.Reply skipReasons() {
        JsonArray list = new JsonArray();
        JsonObject r = new JsonObject();
        r.addProperty("id", 1);
        r.addProperty("description", "Марка не читается");
        r.addProperty("action", "SKIP");
        list.add(r);
        JsonObject o = new JsonObject();
        o.add("marked", list);
        return StoreBackend.ok(o);
    }

    // ---- JSON in the app's DTO shapes (featureorder/data/model/response) ---------------------------

    private JsonObject compactJson(Task t) {
        Order o = t.order;
        JsonObject j = new JsonObject();
        j.addProperty("taskId", t.taskId);
        j.addProperty("type", t.type);
        j.addProperty("dueDate", date(t.acceptedAt, 60));
        j.add("recommendedStartDate", JsonNull.INSTANCE);
        j.add("responsible", responsible(t));
        j.addProperty("status", t.status);
        JsonObject d = orderCommon(t);
        d.addProperty("deliveryDestination", o.address);
        d.addProperty("productsQuantity", o.items.stream().mapToInt(i -> i.expected).sum());
        JsonArray categories = new JsonArray();
        categories.add("FOOD");
        d.add("nomenclatureCategories", categories);
        d.addProperty("arePartnersProductsReady", true);
        d.addProperty("clientPickUp", false);
        JsonArray boxes = new JsonArray();
        o.boxes.forEach(b -> {
            JsonObject x = new JsonObject();
            x.addProperty("number", b.number);
            x.addProperty("owner", b.owner);
            boxes.add(x);
        });
        d.add("boxesInfo", boxes);
        JsonArray bags = new JsonArray();
        o.bags.forEach(b -> {
            JsonObject x = new JsonObject();
            x.addProperty("number", b.number);
            bags.add(x);
        });
        d.add("bags", bags);
        JsonArray orders = new JsonArray();
        orders.add(d);
        j.add("orders", orders);
        j.add("shippingMethod", JsonNull.INSTANCE);
        return j;
    }

    private JsonObject taskJson(Task t) {
        Order o = t.order;
        JsonObject j = new JsonObject();
        j.addProperty("taskId", t.taskId);
        j.addProperty("acceptedAt", date(t.acceptedAt, 0));
        j.addProperty("dueDate", date(t.acceptedAt, 60));
        j.add("recommendedStartDate", JsonNull.INSTANCE);
        j.add("plannedPackBagDatetime", JsonNull.INSTANCE);
        j.add("plannedExitDatetime", JsonNull.INSTANCE);
        JsonObject d = orderCommon(t);
        d.addProperty("displayCode", o.number.substring(o.number.length() - 4));
        JsonObject customer = new JsonObject();
        customer.addProperty("phone", "+7916" + o.number + "00");
        d.add("customer", customer);
        d.add("deliveryDestination", address(o));
        JsonObject progress = new JsonObject();
        progress.addProperty("processed", o.items.stream().mapToInt(i -> i.actual).sum() + o.packages.stream().mapToInt(k -> k.actual).sum());
        progress.addProperty("total", o.items.stream().mapToInt(i -> i.expected).sum() + o.packages.size());
        d.add("progress", progress);
        JsonArray products = new JsonArray();
        o.items.forEach(i -> products.add(itemJson(i)));
        d.add("products", products);
        d.add("promos", new JsonArray());
        JsonArray boxes = new JsonArray();
        o.boxes.forEach(b -> {
            JsonObject x = new JsonObject();
            x.addProperty("itemId", b.itemId);
            x.addProperty("number", b.number);
            x.addProperty("temperatureMode", b.temperatureMode);
            x.addProperty("quantityActual", b.actual);
            x.addProperty("quantityExpected", b.expected);
            x.addProperty("owner", b.owner);
            x.add("partnerId", JsonNull.INSTANCE);
            boxes.add(x);
        });
        d.add("boxesInfo", boxes);
        JsonArray bags = new JsonArray();
        o.bags.forEach(b -> {
            JsonObject x = new JsonObject();
            x.addProperty("itemId", b.itemId);
            x.addProperty("number", b.number);
            bags.add(x);
        });
        d.add("bags", bags);
        d.add("verification", JsonNull.INSTANCE);
        d.add("processingLog", new JsonArray());
        d.addProperty("arePartnersProductsReady", true);
        JsonArray orders = new JsonArray();
        orders.add(d);
        j.add("orders", orders);
        j.add("groups", new JsonArray());
        j.add("responsible", responsible(t));
        j.addProperty("status", t.status);
        j.addProperty("type", t.type);
        Seed.Store s = Seed.STORES.get(t.storeId);
        JsonObject w = new JsonObject();
        w.addProperty("id", s.id());
        w.addProperty("name", s.name());
        JsonObject c = new JsonObject();
        c.addProperty("latitude", s.latitude());
        c.addProperty("longitude", s.longitude());
        w.add("coordinates", c);
        w.addProperty("phone", s.phone());
        w.addProperty("routeDescription", s.routeDescription());
        j.add("warehouse", w);
        return j;
    }

    /** The fields the compact and the full order share. */
    private JsonObject orderCommon(Task t) {
        Order o = t.order;
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.orderId);
        d.addProperty("acceptedAt", date(t.acceptedAt, 0));
        d.addProperty("dueDate", date(t.acceptedAt, 60));
        JsonObject interval = new JsonObject();
        interval.addProperty("startTime", date(t.acceptedAt, 30));
        interval.addProperty("endTime", date(t.acceptedAt, 90));
        d.add("deliveryTimeInterval", interval);
        d.add("completedAt", JsonNull.INSTANCE);
        d.addProperty("status", o.status);
        d.addProperty("number", o.number);
        d.addProperty("logisticalStrategy", o.strategy);
        // A weighed position weighs its labels scanned and the mean weight of the pieces still to pick.
        d.addProperty("weightInKilograms", o.items.stream().mapToInt(i -> (i.product.pluCode() == null ? 0 : i.grams - i.actual * i.product.grams())
                + i.expected * i.product.grams()).sum() / 1000.0);
        d.addProperty("isBeauty", false);
        d.addProperty("hasPartnerProducts", false);
        JsonArray packages = new JsonArray();
        o.packages.forEach(k -> {
            JsonObject x = new JsonObject();
            x.addProperty("barcode", k.barcode);
            x.addProperty("displayId", k.displayId);
            x.addProperty("itemId", k.itemId);
            x.addProperty("quantityActual", k.actual);
            x.addProperty("quantityExpected", 1);
            x.addProperty("temperatureMode", k.temperatureMode);
            x.addProperty("cellNumber", k.cellNumber);
            packages.add(x);
        });
        d.add("packages", packages);
        JsonArray oversized = new JsonArray();
        o.oversized.forEach(i -> {
            JsonObject x = new JsonObject();
            x.add("product", productJson(i.product));
            x.addProperty("ownerType", "DARK_STORE");
            x.add("partnerId", JsonNull.INSTANCE);
            x.addProperty("quantityActual", i.actual);
            x.addProperty("quantityExpected", i.expected);
            oversized.add(x);
        });
        d.add("oversizedProducts", oversized);
        d.add("customerAddress", address(o));
        d.add("intermediateWarehouse", JsonNull.INSTANCE);
        d.add("orderProcessingFlags", new JsonArray());
        d.add("partnerTasks", new JsonArray());
        d.add("takeoutRequest", JsonNull.INSTANCE);
        d.add("orderParts", JsonNull.INSTANCE);
        return d;
    }

    private static JsonObject address(Order o) {
        JsonObject a = new JsonObject();
        a.add("comment", JsonNull.INSTANCE);
        JsonObject c = new JsonObject();
        c.addProperty("latitude", 55.76f);
        c.addProperty("longitude", 37.61f);
        a.add("coordinates", c);
        a.addProperty("entrance", "1");
        a.add("flat", JsonNull.INSTANCE);
        a.addProperty("floor", "3");
        a.addProperty("houseAddress", o.address);
        a.addProperty("leaveAtTheDoor", false);
        a.addProperty("clientPickUp", false);
        a.add("intercom", JsonNull.INSTANCE);
        return a;
    }

    private static JsonObject itemJson(Item i) {
        JsonObject x = new JsonObject();
        JsonArray marks = new JsonArray();
        i.marks.forEach(marks::add);
        x.add("identificationMarks", marks);
        x.addProperty("itemId", i.itemId);
        x.add("product", productJson(i.product));
        x.add("packSize", JsonNull.INSTANCE);
        x.addProperty("orderedQuantity", i.expected);
        x.addProperty("quantityActual", i.actual);
        x.addProperty("quantityExpected", i.expected);
        x.add("partnerId", JsonNull.INSTANCE);
        x.addProperty("ownerType", "DARK_STORE");
        return x;
    }

    private static JsonObject productJson(Product p) {
        JsonObject x = new JsonObject();
        JsonArray barcodes = new JsonArray();
        p.barcodes().forEach(barcodes::add);
        x.add("barcodes", barcodes);
        x.add("parentBarcodes", new JsonArray());
        x.addProperty("marking", p.marking());
        x.addProperty("name", p.name());
        x.add("photo", JsonNull.INSTANCE);
        x.addProperty("productId", p.productId());
        x.add("rank", JsonNull.INSTANCE);
        x.add("showcaseCategory", JsonNull.INSTANCE);
        x.addProperty("temperatureMode", p.temperatureMode());
        x.addProperty("nomenclatureCategory", "FOOD");
        JsonObject m = new JsonObject();
        JsonObject w = new JsonObject();
        w.addProperty("value", p.grams());
        w.addProperty("unit", "GRAMS");
        m.add("weight", w);
        m.add("minWeight", p.pluCode() == null ? JsonNull.INSTANCE : w);
        m.add("meanWeight", p.pluCode() == null ? JsonNull.INSTANCE : w);
        x.add("measurements", m);
        x.addProperty("ageCategory", "NONE");
        return x;
    }

    private static JsonElement responsible(Task t) {
        if (t.responsible == null) return JsonNull.INSTANCE;
        Seed.Employee e = Seed.EMPLOYEES.get(t.responsible);
        JsonObject r = new JsonObject();
        r.addProperty("userId", e.profileId());
        r.addProperty("fullName", e.fullName());
        r.addProperty("phone", e.phone());
        return r;
    }

    // ---- helpers ------------------------------------------------------------------------------

    private Task orderById(String orderId) {
        return tasks.values().stream().filter(t -> t.order.orderId.equals(orderId)).findFirst().orElse(null);
    }

    private static Item item(List<Item> items, String itemId) {
        return items.stream().filter(i -> i.itemId.equals(itemId)).findFirst().orElse(null);
    }

    private static Pack pack(Order o, String itemId) {
        return o.packages.stream().filter(k -> k.itemId.equals(itemId)).findFirst().orElse(null);
    }

    private static String lower(String path) {
        return path.toLowerCase(Locale.ROOT);
    }

    private static String date(Date from, int plusMinutes) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(from.getTime() + plusMinutes * 60_000L));
    }

    private static String str(JsonObject o, String name) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static int num(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }
}
