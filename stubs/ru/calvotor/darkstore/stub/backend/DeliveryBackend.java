// Stand-in for the store's backend, the orders' delivery and control side (ConsolidationApi, EmployeesApi, DS):
// the active delivery, self-pickup and shipping orders (tasks/v2/{type}/orders/active, with the courier's assignment
// not finished, AssignmentBackend's), accepting, refusing and reordering them, a task (tasks/v2/{type}/{taskId}),
// its start, the courier dispatched, the courier's locations, an order's and a task's finish, packages
// accepted/removed, items changed, shipping groups reordered/finished, a courier's cancel, the admin list
// (tasks/v2/admin/orders/active) with the admin's cancel and refuse, the cancel reasons, the back-call, the order
// history (history/orders, paged) and the free couriers (employees/couriers/free).
// State in memory, seeded below; answers computed from it and what was sent. README names the seeded orders.
package ru.calvotor.darkstore.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers delivery and shipping calls from in-memory orders and tasks that the constructor seeds
 * and later calls change: answer strips the prefix and query, returns null for paths isMine
 * rejects, reports SHIFT_NOT_FOUND without a shift, then tries the routes in order, so a more
 * specific pattern must stay above a general one such as the GET of a task. An order has no
 * courier field; its task is found by scanning the task list, skipping cancelled tasks, so
 * removing an order from a task puts it back in the queue. A task goes from PENDING to RUNNING on
 * start, to POST_PROCESSING once nothing is in progress, and to FINISHED on finish, or to
 * CANCELLED when refusals empty it.
 */
public final class DeliveryBackend implements BackendServer.Feature {

    /** An order's state as a test reads it: status, courier and run, cancel reason and comment, positions sent. */
    public record OrderView(String status, String courierId, String runStatus, Integer cancelReason, String cancelComment,
                            int locations) {
    }

    private static final String TVERSKAYA = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001";
    private static final String HUB = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002";
    private static final String COURIER = "0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0031";
    private static final long HOUR = 3_600_000L;

    /** The delivery cancel reasons: id, text, whether a comment is needed. */
    private static final Object[][] REASONS = {
            {1, "Клиент отказался от заказа", false},
            {2, "Клиент не выходит на связь", false},
            {3, "Другая причина", true},
    };

    private static final class Item {
        final String itemId, productId, name, barcode;
        final int ordered, grams; // grams: a piece's weight
        int actual;

        Item(String itemId, String productId, String name, String barcode, int ordered, int grams) {
            this.itemId = itemId;
            this.productId = productId;
            this.name = name;
            this.barcode = barcode;
            this.ordered = ordered;
            this.grams = grams;
            this.actual = ordered;
        }
    }

    private static final class Order {
        final String id, number, storeId, stage, address, phone;
        final boolean pickup;
        final String warehouseId; // a shipping order's destination store
        final Date acceptedAt, dueDate;
        final List<Item> items = new ArrayList<>();
        final String packageBarcode;
        boolean packageAccepted;
        String status = "IN_PROGRESS";
        Date completedAt;
        Integer cancelReason;
        String cancelComment;

        Order(String id, String number, String storeId, String stage, String address, String phone, boolean pickup,
              String warehouseId, Date acceptedAt) {
            this.id = id;
            this.number = number;
            this.storeId = storeId;
            this.stage = stage;
            this.address = address;
            this.phone = phone;
            this.pickup = pickup;
            this.warehouseId = warehouseId;
            this.acceptedAt = acceptedAt;
            this.dueDate = new Date(acceptedAt.getTime() + 2 * HOUR);
            this.packageBarcode = "29" + number + "01";
        }
    }

    private static final class Task {
        final String taskId = UUID.randomUUID().toString();
        final String type, storeId, responsible;
        Date acceptedAt = new Date();
        final List<Order> orders = new ArrayList<>();
        final Map<String, String> groupStatus = new LinkedHashMap<>(); // warehouse id -> group status
        String status = "PENDING";
        String deliveryMethod, shippingMethod;
        Date completedAt;
        int locations;

        Task(String type, String storeId, String responsible) {
            this.type = type;
            this.storeId = storeId;
            this.responsible = responsible;
        }
    }

    private final StoreBackend store;
    /** The picking side's tasks: the admin's list shows them too. */
    private final OrderBackend picking;
    private final AssignmentBackend assignments;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Map<String, Integer> orderLocations = new LinkedHashMap<>();
    /** Couriers back from their runs, waiting in the store's queue without a shift opened here: id -> since when. */
    private final Map<String, Date> returned = new LinkedHashMap<>();

    DeliveryBackend(StoreBackend store, OrderBackend picking, AssignmentBackend assignments) {
        this.store = store;
        this.picking = picking;
        this.assignments = assignments;
        long now = System.currentTimeMillis();
        seed(new Order("7d1f0a30-5c2e-4b8a-9f10-000000021001", "21001", TVERSKAYA, "DELIVERY",
                "ул. Тверская, 7, кв. 15", "+79161230001", false, null, new Date(now - HOUR / 2)),
                new Item("21001-1", "p-0001", "Молоко 3,2% 1 л", "4600000000011", 2, 1030),
                new Item("21001-2", "p-0002", "Хлеб бородинский", "4600000000028", 1, 400));
        seed(new Order("7d1f0a30-5c2e-4b8a-9f10-000000021002", "21002", TVERSKAYA, "DELIVERY",
                "ул. Тверская, 18, кв. 4", "+79161230002", false, null, new Date(now - HOUR / 3)),
                new Item("21002-1", "p-0003", "Яблоки гала 1 кг", "4600000000035", 1, 1000));
        seed(new Order("7d1f0a30-5c2e-4b8a-9f10-000000021003", "21003", TVERSKAYA, "DELIVERY",
                "Самовывоз: ул. Тверская, 12", "+79161230003", true, null, new Date(now - HOUR / 4)),
                new Item("21003-1", "p-0004", "Сыр российский 200 г", "4600000000042", 1, 200));
        seed(new Order("7d1f0a30-5c2e-4b8a-9f10-000000022001", "22001", HUB, "SHIPPING",
                "ул. Тверская, 3, кв. 8", "+79161230005", false, TVERSKAYA, new Date(now - HOUR)),
                new Item("22001-1", "p-0006", "Вода питьевая 5 л", "4600000000066", 2, 5000));
        // A courier of the store delivering an order: the admin sees it running.
        Task running = new Task("DELIVERY", TVERSKAYA, COURIER);
        running.status = "RUNNING";
        running.orders.add(seed(new Order("7d1f0a30-5c2e-4b8a-9f10-000000021004", "21004", TVERSKAYA, "DELIVERY",
                "ул. Малая Дмитровка, 9, кв. 2", "+79161230006", false, null, new Date(now - HOUR)),
                new Item("21004-1", "p-0007", "Гречка 900 г", "4600000000073", 1, 900)));
        tasks.add(running);
        // The same courier's run finished earlier: the history lists it.
        Task done = new Task("DELIVERY", TVERSKAYA, COURIER);
        done.orders.add(seed(new Order("7d1f0a30-5c2e-4b8a-9f10-000000021005", "21005", TVERSKAYA, "DELIVERY",
                "ул. Большая Дмитровка, 5, кв. 40", "+79161230007", false, null, new Date(now - 3 * HOUR)),
                new Item("21005-1", "p-0008", "Чай чёрный 100 пакетиков", "4600000000080", 1, 200)));
        done.acceptedAt = new Date(now - 2 * HOUR);
        done.status = "FINISHED";
        done.completedAt = new Date(now - HOUR - HOUR / 2);
        done.orders.get(0).status = "FINISHED";
        done.orders.get(0).completedAt = done.completedAt;
        tasks.add(done);
        returned.put("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0002", new Date(now - HOUR / 3)); // Петров, at Тверская
    }

    private Order seed(Order o, Item... items) {
        o.items.addAll(List.of(items));
        orders.put(o.id, o);
        return o;
    }

    /** The seeded or changed order of a number, for a run that checks the stand-in's state. */
    synchronized OrderView order(String number) {
        for (Order o : orders.values()) {
            if (!o.number.equals(number)) continue;
            Task t = taskOf(o);
            return new OrderView(o.status, t == null ? null : t.responsible, t == null ? null : t.status, o.cancelReason,
                    o.cancelComment, orderLocations.getOrDefault(o.id, 0));
        }
        return null;
    }

    private static final Pattern TYPE = Pattern.compile("(?i)(delivery|shipping)");

    @Override
    public synchronized StoreBackend.Reply answer(String method, String fullPath, String profileId, JsonElement body) {
        if (!fullPath.startsWith(BackendServer.DS)) return null;
        String path = fullPath.substring(BackendServer.DS.length()).replaceFirst("\\?.*$", "");
        JsonObject b = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String[] p = path.split("/");
        StoreBackend.Shift shift = store.shiftOf(profileId);
        boolean mine = isMine(method, p);
        if (!mine) return null;
        if (shift == null) return StoreBackend.error(200, "SHIFT_NOT_FOUND");
        String route = method + " " + path;
        if (route.equals("GET tasks/v2/admin/orders/active")) return adminList(shift);
        Matcher m;
        if ((m = match(route, "GET tasks/v2/(\\w+)/orders/active")) != null) return active(shift, profileId, m.group(1));
        if ((m = match(route, "POST tasks/v2/(\\w+)/orders/accept")) != null) return accept(shift, profileId, m.group(1), b);
        if ((m = match(route, "POST tasks/v2/(\\w+)/orders/refuse")) != null) return refuse(profileId, m.group(1), b);
        if (route.equals("POST tasks/v2/delivery/orders/reorder")) return reorder(profileId, b);
        if ((m = match(route, "POST tasks(?:/v2)?/(\\w+)/([\\w-]+)/start")) != null) return start(profileId, m.group(2));
        if ((m = match(route, "POST tasks/(\\w+)/([\\w-]+)/location")) != null) return location(profileId, m.group(2), b);
        if ((m = match(route, "POST tasks/v2/delivery/([\\w-]+)/courier-dispatched")) != null) return dispatched(profileId, m.group(1), b);
        if ((m = match(route, "POST tasks/v2/delivery/order/([\\w-]+)/finish")) != null) return finishOrder(profileId, m.group(1));
        if ((m = match(route, "POST tasks/v2/delivery/([\\w-]+)/finish")) != null) return finishTask(profileId, m.group(1), null);
        if ((m = match(route, "POST tasks/v2/shipping/([\\w-]+)/finish")) != null) return finishTask(profileId, m.group(1), b);
        if (route.equals("POST tasks/v2/shipping/groups/reorder")) return reorderGroups(profileId, b);
        if ((m = match(route, "POST tasks/v2/shipping/groups/([\\w-]+)/finish")) != null) return finishGroup(profileId, m.group(1));
        if ((m = match(route, "POST tasks/v2/delivery/order/([\\w-]+)/packages/([\\w-]+)/(accept|remove)")) != null) {
            return packageChange(profileId, m.group(1), m.group(2), m.group(3).equals("accept"));
        }
        if ((m = match(route, "POST tasks/v2/(\\w+)/order/([\\w-]+)/item/marked/remove")) != null) {
            return itemChange(profileId, m.group(2), null, -1);
        }
        if ((m = match(route, "PATCH tasks/v2/(\\w+)/order/([\\w-]+)/item/([\\w-]+)")) != null) {
            return itemChange(profileId, m.group(2), m.group(3), num(b, "quantity"));
        }
        if ((m = match(route, "DELETE tasks/v2/(\\w+)/order/([\\w-]+)/item/([\\w-]+)")) != null) {
            return itemChange(profileId, m.group(2), m.group(3), 0);
        }
        if ((m = match(route, "POST tasks/v2/(\\w+)/order/([\\w-]+)/cancel")) != null) return cancel(profileId, m.group(2), b, false);
        if ((m = match(route, "GET tasks/v2/(\\w+)/([\\w-]+)")) != null) return task(profileId, m.group(2));
        if ((m = match(route, "POST tasks/v2/admin/(\\w+)/order/([\\w-]+)/cancel")) != null) return cancel(profileId, m.group(2), b, true);
        if (route.equals("POST tasks/v2/admin/delivery/orders/refuse")) return adminRefuse(b.getAsJsonArray("orderIdsWithParts"), "orderId");
        if ((m = match(route, "POST tasks/v2/admin/(\\w+)/orders/refuse")) != null) return adminRefuse(b.getAsJsonArray("orders"), null);
        if (path.startsWith("dictionaries/reasons/cancel/delivery/")) return reasons();
        if (route.equals("POST communication/back-call/initiate")) return backCall(b);
        if (route.equals("POST history/orders")) return history(shift, b);
        if (route.equals("GET employees/couriers/free")) return freeCouriers(shift);
        return null;
    }

    /** Whether a call is this stand-in's: its paths, for delivery and shipping and for the orders it keeps. */
    private boolean isMine(String method, String[] p) {
        String path = String.join("/", p);
        if (path.equals("tasks/v2/admin/orders/active") || path.equals("history/orders")
                || path.equals("employees/couriers/free") || path.equals("communication/back-call/initiate")
                || path.startsWith("dictionaries/reasons/cancel/delivery/")
                || path.equals("tasks/v2/admin/delivery/orders/refuse")) {
            return true;
        }
        if (path.startsWith("tasks/v2/admin/")) {
            return p.length > 5 && (orders.containsKey(p[5]) || p[4].equals("orders") && TYPE.matcher(p[3]).matches());
        }
        if (!path.startsWith("tasks/")) return false;
        int t = p[1].equals("v2") ? 2 : 1;
        if (p.length <= t || !TYPE.matcher(p[t]).matches()) return false;
        if (p.length > t + 2 && p[t + 1].equals("order")) return orders.containsKey(p[t + 2]);
        if (p.length > t + 1 && !p[t + 1].equals("orders") && !p[t + 1].equals("order") && !p[t + 1].equals("groups")) {
            return taskById(p[t + 1]) != null;
        }
        return true;
    }

    private static Matcher match(String route, String regex) {
        Matcher m = Pattern.compile("(?i)" + regex).matcher(route);
        return m.matches() ? m : null;
    }

    // ---- the courier's side ----------------------------------------------------------------

    private StoreBackend.Reply active(StoreBackend.Shift shift, String profileId, String type) {
        String stage = type.toUpperCase(Locale.ROOT);
        JsonObject o = new JsonObject();
        Task own = activeTask(profileId, stage);
        o.add("activeTask", own == null ? JsonNull.INSTANCE : taskCompact(own));
        JsonElement assignment = JsonNull.INSTANCE; // the courier's assignment not finished
        for (JsonElement a : assignments.assignmentsOf(profileId)) {
            if (!str(a.getAsJsonObject(), "status").equals("FINISHED")) assignment = a;
        }
        o.add("assignmentTask", assignment);
        JsonArray pending = new JsonArray();
        for (Order order : queue(shift.storeId(), stage)) {
            JsonObject g = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(orderCompact(order));
            g.add("orders", list);
            g.add("proposedResponsible", JsonNull.INSTANCE);
            g.add("recommendedStartDate", JsonNull.INSTANCE);
            pending.add(g);
        }
        o.add("pendingOrderGroups", pending);
        o.add("recommendedOrderGroups", new JsonArray());
        return StoreBackend.ok(o);
    }

    private StoreBackend.Reply accept(StoreBackend.Shift shift, String profileId, String type, JsonObject b) {
        String stage = type.toUpperCase(Locale.ROOT);
        List<Order> wanted = new ArrayList<>();
        for (JsonElement id : array(b, "orders")) {
            Order o = orders.get(id.getAsString());
            if (o == null || !o.storeId.equals(shift.storeId()) || !o.stage.equals(stage)) {
                return StoreBackend.error(200, "NO_ORDER_FOUND");
            }
            if (taskOf(o) != null || !o.status.equals("IN_PROGRESS")) {
                return StoreBackend.error(200, "ORDER_ASSIGNED_TO_ANOTHER_USER");
            }
            wanted.add(o);
        }
        if (wanted.isEmpty()) return StoreBackend.error(200, "INCORRECT_ORDERS_LIST");
        Task t = activeTask(profileId, stage);
        if (t != null && !t.status.equals("PENDING")) return StoreBackend.error(200, "TASK_ALREADY_STARTED");
        if (t == null) {
            t = new Task(stage, shift.storeId(), profileId);
            tasks.add(t);
        }
        t.orders.addAll(wanted);
        for (Order o : wanted) if (o.warehouseId != null) t.groupStatus.putIfAbsent(o.warehouseId, "IN_PROGRESS");
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply refuse(String profileId, String type, JsonObject b) {
        Task t = activeTask(profileId, type.toUpperCase(Locale.ROOT));
        if (t == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        for (JsonElement id : array(b, "orders")) {
            Order o = orders.get(id.getAsString());
            if (o == null || !t.orders.contains(o)) return StoreBackend.error(200, "INCORRECT_ORDERS_LIST");
        }
        for (JsonElement id : array(b, "orders")) t.orders.remove(orders.get(id.getAsString()));
        if (t.orders.isEmpty()) t.status = "CANCELLED";
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply reorder(String profileId, JsonObject b) {
        Task t = activeTask(profileId, "DELIVERY");
        if (t == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        List<Order> sorted = new ArrayList<>();
        for (JsonElement id : array(b, "orders")) {
            Order o = orders.get(id.getAsString());
            if (o == null || !t.orders.contains(o)) return StoreBackend.error(200, "INCORRECT_ORDERS_LIST");
            sorted.add(o);
        }
        if (sorted.size() != t.orders.size()) return StoreBackend.error(200, "INCORRECT_ORDERS_LIST");
        t.orders.clear();
        t.orders.addAll(sorted);
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply task(String profileId, String taskId) {
        Task t = taskById(taskId);
        return t == null ? StoreBackend.error(200, "TASK_NOT_FOUND") : StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply start(String profileId, String taskId) {
        Task t = ownTask(profileId, taskId);
        if (t == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        if (t.status.equals("RUNNING")) return StoreBackend.error(200, "TASK_ALREADY_STARTED");
        if (!t.status.equals("PENDING")) return StoreBackend.error(200, "TASK_STATE_ALREADY_CHANGED");
        t.status = "RUNNING";
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply location(String profileId, String taskId, JsonObject b) {
        Task t = ownTask(profileId, taskId);
        if (t == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        int n = array(b, "locations").size();
        t.locations += n;
        String orderId = str(b, "orderId");
        for (Order o : t.orders) {
            if (orderId == null || o.id.equals(orderId)) orderLocations.merge(o.id, n, Integer::sum);
        }
        return StoreBackend.ok(JsonNull.INSTANCE);
    }

    private StoreBackend.Reply dispatched(String profileId, String taskId, JsonObject b) {
        Task t = ownTask(profileId, taskId);
        if (t == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        if (!t.status.equals("RUNNING")) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        t.deliveryMethod = str(b, "deliveryMethod");
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply finishOrder(String profileId, String orderId) {
        Order o = orders.get(orderId);
        Task t = taskOf(o);
        if (t == null || !t.responsible.equals(profileId)) return StoreBackend.error(200, "NO_ORDER_FOUND");
        if (!t.status.equals("RUNNING")) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        if (!o.status.equals("IN_PROGRESS")) return StoreBackend.error(200, "ORDER_ALREADY_PROCESSED");
        o.status = "FINISHED";
        o.completedAt = new Date();
        // The last address delivered: the courier goes back to the store (the task's post-processing).
        if (!o.pickup && t.orders.stream().noneMatch(x -> x.status.equals("IN_PROGRESS"))) t.status = "POST_PROCESSING";
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply finishTask(String profileId, String taskId, JsonObject shipping) {
        Task t = ownTask(profileId, taskId);
        if (t == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        if (!t.status.equals("RUNNING") && !t.status.equals("POST_PROCESSING")) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        boolean done = shipping == null
                ? t.orders.stream().noneMatch(o -> o.status.equals("IN_PROGRESS"))
                : t.groupStatus.values().stream().noneMatch(s -> s.equals("IN_PROGRESS"));
        if (!done) return StoreBackend.error(200, "NOT_ALL_ORDERS_PROCESSED");
        t.status = "FINISHED";
        t.completedAt = new Date();
        if (shipping != null) t.shippingMethod = str(shipping, "shippingMethod");
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply reorderGroups(String profileId, JsonObject b) {
        Task t = activeTask(profileId, "SHIPPING");
        if (t == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        Map<String, String> sorted = new LinkedHashMap<>();
        for (JsonElement id : array(b, "groupIds")) {
            String status = t.groupStatus.get(groupWarehouse(t, id.getAsString()));
            if (status == null) return StoreBackend.error(200, "INCORRECT_GROUPS_LIST");
            sorted.put(groupWarehouse(t, id.getAsString()), status);
        }
        if (sorted.size() != t.groupStatus.size()) return StoreBackend.error(200, "INCORRECT_GROUPS_LIST");
        t.groupStatus.clear();
        t.groupStatus.putAll(sorted);
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply finishGroup(String profileId, String groupId) {
        Task t = activeTask(profileId, "SHIPPING");
        String warehouse = t == null ? null : groupWarehouse(t, groupId);
        if (warehouse == null || !t.groupStatus.containsKey(warehouse)) return StoreBackend.error(200, "NO_GROUP_FOUND");
        if (!t.status.equals("RUNNING")) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        if (!t.groupStatus.get(warehouse).equals("IN_PROGRESS")) return StoreBackend.error(200, "GROUP_ALREADY_PROCESSED");
        t.groupStatus.put(warehouse, "COMPLETED");
        for (Order o : t.orders) {
            if (warehouse.equals(o.warehouseId) && o.status.equals("IN_PROGRESS")) {
                o.status = "FINISHED";
                o.completedAt = new Date();
            }
        }
        // The last group handed over: the forwarder goes back to the hub (the task's post-processing).
        if (!t.groupStatus.containsValue("IN_PROGRESS")) t.status = "POST_PROCESSING";
        return StoreBackend.ok(taskJson(t));
    }

    private StoreBackend.Reply packageChange(String profileId, String orderId, String packageId, boolean accept) {
        Order o = orders.get(orderId);
        Task t = taskOf(o);
        if (t == null || !t.responsible.equals(profileId) || !packageId.equals(o.id + "-p")) {
            return StoreBackend.error(200, "ITEM_NOT_FOUND");
        }
        o.packageAccepted = accept;
        return StoreBackend.ok(taskJson(t));
    }

    /** Sets an item's quantity (PATCH), removes it (DELETE, 0) or takes one marked piece off (-1, the first item). */
    private StoreBackend.Reply itemChange(String profileId, String orderId, String itemId, int quantity) {
        Order o = orders.get(orderId);
        Task t = taskOf(o);
        if (t == null || !t.responsible.equals(profileId)) return StoreBackend.error(200, "NO_ORDER_FOUND");
        Item item = o.items.stream().filter(i -> itemId == null ? i.actual > 0 : i.itemId.equals(itemId)).findFirst().orElse(null);
        if (item == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
        if (quantity > item.ordered) return StoreBackend.error(200, "NEW_QUANTITY_OVERFLOW");
        item.actual = quantity < 0 ? item.actual - 1 : quantity;
        return StoreBackend.ok(taskJson(t));
    }

    // ---- the admin's side ------------------------------------------------------------------

    private StoreBackend.Reply adminList(StoreBackend.Shift shift) {
        JsonArray groups = new JsonArray();
        for (Task t : tasks) {
            if (t.storeId.equals(shift.storeId()) && (t.status.equals("PENDING") || t.status.equals("RUNNING"))) {
                groups.add(adminGroup(t.taskId, t.type, t.status, t.responsible, t.orders));
            }
        }
        for (String stage : List.of("DELIVERY", "SHIPPING")) {
            for (Order o : queue(shift.storeId(), stage)) groups.add(adminGroup(null, stage, "PENDING", null, List.of(o)));
        }
        picking.adminGroups(shift.storeId()).forEach(groups::add);
        JsonObject o = new JsonObject();
        o.add("groups", groups);
        return StoreBackend.ok(o);
    }

    private StoreBackend.Reply cancel(String profileId, String orderId, JsonObject b, boolean admin) {
        Order o = orders.get(orderId);
        Task t = taskOf(o);
        if (!admin && (t == null || !t.responsible.equals(profileId))) return StoreBackend.error(200, "NO_ORDER_FOUND");
        if (!o.status.equals("IN_PROGRESS")) return StoreBackend.error(200, "ORDER_ALREADY_PROCESSED");
        int reason = num(b, "reasonValue");
        String comment = str(b, "comment");
        Object[] known = null;
        for (Object[] r : REASONS) if ((int) r[0] == reason) known = r;
        if (known == null || ((boolean) known[2] && (comment == null || comment.isBlank()))) {
            return StoreBackend.error(400, "INCORRECT_REQUEST_SEMANTICS");
        }
        o.status = "CANCELLED";
        o.cancelReason = reason;
        o.cancelComment = comment;
        if (!admin) return StoreBackend.ok(taskJson(t));
        return StoreBackend.ok(t == null ? adminGroup(null, o.stage, "PENDING", null, List.of(o))
                : adminGroup(t.taskId, t.type, t.status, t.responsible, t.orders));
    }

    /** The admin takes orders off their couriers: they go back to the queue. */
    private StoreBackend.Reply adminRefuse(JsonArray ids, String field) {
        if (ids == null || ids.isEmpty()) return StoreBackend.error(200, "INCORRECT_ORDERS_LIST");
        Task last = null;
        Order order = null;
        for (JsonElement id : ids) {
            order = orders.get(field == null ? id.getAsString() : id.getAsJsonObject().get(field).getAsString());
            last = taskOf(order);
            if (last == null) return StoreBackend.error(200, "INCORRECT_ORDERS_LIST");
            last.orders.remove(order);
            if (last.orders.isEmpty()) last.status = "CANCELLED";
        }
        return StoreBackend.ok(adminGroup(null, order.stage, "PENDING", null, List.of(order)));
    }

    private static StoreBackend.Reply reasons() {
        JsonArray list = new JsonArray();
        for (Object[] r : REASONS) {
            JsonObject o = new JsonObject();
            o.addProperty("reasonId", (int) r[0]);
            o.addProperty("description", (String) r[1]);
            o.addProperty("commentRequired", (boolean) r[2]);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("reasons", list);
        return StoreBackend.ok(o);
    }

    private StoreBackend.Reply backCall(JsonObject b) {
        return orders.containsKey(str(b, "orderId")) ? StoreBackend.ok(JsonNull.INSTANCE)
                : StoreBackend.error(200, "NO_ORDER_FOUND");
    }

    /** Finished runs of the store, newest first: a courier's own (responsibleId) or all, by section, paged. */
    private StoreBackend.Reply history(StoreBackend.Shift shift, JsonObject b) {
        JsonObject filter = b.getAsJsonObject("filter");
        String responsible = str(filter, "responsibleId");
        String section = str(filter, "section");
        Date before = parse(str(filter, "completedBefore"));
        List<Task> done = new ArrayList<>();
        for (Task t : tasks) {
            if (!t.status.equals("FINISHED") || !t.storeId.equals(shift.storeId())) continue;
            if (responsible != null && !responsible.equals(t.responsible)) continue;
            if (section != null && !section.equals(t.type.equals("SHIPPING") ? "CROSS_DOCKING" : "DELIVERY")) continue;
            if (before != null && t.completedAt.after(before)) continue;
            done.add(t);
        }
        done.sort(Comparator.comparing((Task t) -> t.completedAt).reversed());
        int offset = num(b, "offset"), limit = num(b, "limit");
        JsonArray list = new JsonArray();
        for (int i = offset; i < done.size() && i < offset + limit; i++) list.add(historyTask(done.get(i)));
        JsonObject o = new JsonObject();
        o.add("history", list);
        o.addProperty("total", done.size());
        return StoreBackend.ok(o);
    }

    /**
     * The store's couriers without a run, longest free first: those back from a run and those with an open shift
     * there that carries delivery (free since the shift opened or their last run ended).
     */
    private StoreBackend.Reply freeCouriers(StoreBackend.Shift shift) {
        List<String[]> free = new ArrayList<>();
        for (Map.Entry<String, Date> r : returned.entrySet()) {
            if (Seed.EMPLOYEES.get(r.getKey()).storeId().equals(shift.storeId()) && store.shiftOf(r.getKey()) == null
                    && activeTask(r.getKey(), "DELIVERY") == null) {
                free.add(new String[]{r.getKey(), format(r.getValue())});
            }
        }
        for (Seed.Employee e : Seed.EMPLOYEES.values()) {
            StoreBackend.Shift s = store.shiftOf(e.profileId());
            if (s == null || !s.storeId().equals(shift.storeId())
                    || !Seed.permissions(s.role()).contains(Seed.Permission.DELIVERY)
                    || s.role().equals("DARKSTORE_ADMIN") || activeTask(e.profileId(), "DELIVERY") != null) {
                continue;
            }
            Date released = s.startedAt();
            for (Task t : tasks) {
                if (t.responsible.equals(e.profileId()) && t.completedAt != null && t.completedAt.after(released)) {
                    released = t.completedAt;
                }
            }
            free.add(new String[]{e.profileId(), format(released)});
        }
        free.sort(Comparator.comparing((String[] c) -> c[1]));
        JsonArray queue = new JsonArray();
        for (String[] c : free) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", c[0]);
            o.addProperty("releaseDate", c[1]);
            queue.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("queue", queue);
        return StoreBackend.ok(o);
    }

    // ---- state -----------------------------------------------------------------------------

    private List<Order> queue(String storeId, String stage) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.storeId.equals(storeId) && o.stage.equals(stage) && o.status.equals("IN_PROGRESS") && taskOf(o) == null) {
                out.add(o);
            }
        }
        return out;
    }

    private Task taskOf(Order o) {
        if (o == null) return null;
        for (Task t : tasks) if (t.orders.contains(o) && !t.status.equals("CANCELLED")) return t;
        return null;
    }

    private Task taskById(String taskId) {
        for (Task t : tasks) if (t.taskId.equals(taskId)) return t;
        return null;
    }

    private Task ownTask(String profileId, String taskId) {
        Task t = taskById(taskId);
        return t != null && t.responsible.equals(profileId) ? t : null;
    }

    private Task activeTask(String profileId, String stage) {
        for (Task t : tasks) {
            if (t.responsible.equals(profileId) && t.type.equals(stage)
                    && (t.status.equals("PENDING") || t.status.equals("RUNNING") || t.status.equals("POST_PROCESSING"))) {
                return t;
            }
        }
        return null;
    }

    private static String groupId(Task t, String warehouseId) {
        return t.taskId.substring(0, 8) + "-" + warehouseId;
    }

    private static String groupWarehouse(Task t, String groupId) {
        for (String w : t.groupStatus.keySet()) if (groupId(t, w).equals(groupId)) return w;
        return null;
    }

    // ---- the app's DTO shapes --------------------------------------------------------------

    private JsonObject taskJson(Task t) {
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.taskId);
        o.addProperty("acceptedAt", format(t.acceptedAt));
        o.addProperty("dueDate", format(t.orders.isEmpty() ? t.acceptedAt : t.orders.get(0).dueDate));
        o.add("recommendedStartDate", JsonNull.INSTANCE);
        o.add("plannedPackBagDatetime", JsonNull.INSTANCE);
        o.add("plannedExitDatetime", JsonNull.INSTANCE);
        JsonArray list = new JsonArray();
        t.orders.forEach(x -> list.add(orderDetails(x)));
        o.add("orders", list);
        o.add("groups", groups(t));
        o.add("responsible", responsible(t.responsible));
        o.addProperty("status", t.status);
        o.addProperty("type", t.type);
        o.add("warehouse", warehouse(t.storeId));
        return o;
    }

    private JsonArray groups(Task t) {
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, String> g : t.groupStatus.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("groupId", groupId(t, g.getKey()));
            o.addProperty("dueDate", format(new Date(t.acceptedAt.getTime() + 2 * HOUR)));
            JsonArray ids = new JsonArray();
            t.orders.stream().filter(x -> g.getKey().equals(x.warehouseId)).forEach(x -> ids.add(x.id));
            o.add("orderIds", ids);
            o.addProperty("status", g.getValue());
            o.add("warehouse", warehouse(g.getKey()));
            groups.add(o);
        }
        return groups;
    }

    private JsonObject taskCompact(Task t) {
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.taskId);
        o.addProperty("type", t.type);
        o.addProperty("dueDate", format(t.orders.isEmpty() ? t.acceptedAt : t.orders.get(0).dueDate));
        o.add("recommendedStartDate", JsonNull.INSTANCE);
        o.add("responsible", responsible(t.responsible));
        o.addProperty("status", t.status);
        JsonArray list = new JsonArray();
        t.orders.forEach(x -> list.add(orderCompact(x)));
        o.add("orders", list);
        o.add("shippingMethod", t.shippingMethod == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(t.shippingMethod));
        return o;
    }

    private JsonObject adminGroup(String groupId, String stage, String status, String responsible, List<Order> list) {
        JsonObject o = new JsonObject();
        o.addProperty("groupId", groupId);
        o.addProperty("stage", stage);
        o.addProperty("status", status);
        o.addProperty("operationMode", "MAINTAIN");
        o.add("responsible", responsible(responsible));
        o.add("proposedResponsible", JsonNull.INSTANCE);
        o.add("shippingMethod", JsonNull.INSTANCE);
        o.add("groups", new JsonArray());
        JsonArray orders = new JsonArray();
        list.forEach(x -> orders.add(orderDetails(x)));
        o.add("orders", orders);
        o.add("recommendedStartDate", JsonNull.INSTANCE);
        o.add("plannedPackBagDatetime", JsonNull.INSTANCE);
        o.add("plannedExitDatetime", JsonNull.INSTANCE);
        return o;
    }

    private JsonObject historyTask(Task t) {
        JsonObject o = new JsonObject();
        o.addProperty("groupId", t.taskId);
        o.addProperty("acceptedAt", format(t.acceptedAt));
        o.addProperty("completedAt", format(t.completedAt));
        JsonArray list = new JsonArray();
        for (Order x : t.orders) {
            JsonObject d = orderBase(x);
            d.add("packages", packages(x, true));
            JsonArray products = new JsonArray();
            for (Item i : x.items) {
                JsonObject p = new JsonObject();
                p.addProperty("orderedQuantity", i.ordered);
                p.add("product", product(i));
                p.addProperty("quantity", i.actual);
                products.add(p);
            }
            d.add("products", products);
            d.add("boxes", new JsonArray());
            d.add("processingLog", new JsonArray());
            list.add(d);
        }
        o.add("orders", list);
        o.add("responsible", responsible(t.responsible));
        o.addProperty("section", t.type.equals("SHIPPING") ? "CROSS_DOCKING" : "DELIVERY");
        o.add("shippingMethod", t.shippingMethod == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(t.shippingMethod));
        return o;
    }

    /** The fields the full, compact and history shapes of an order share. */
    private JsonObject orderBase(Order x) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", x.id);
        o.addProperty("acceptedAt", format(x.acceptedAt));
        o.addProperty("dueDate", format(x.dueDate));
        JsonObject interval = new JsonObject();
        interval.addProperty("startTime", format(new Date(x.dueDate.getTime() - HOUR)));
        interval.addProperty("endTime", format(x.dueDate));
        o.add("deliveryTimeInterval", interval);
        o.addProperty("completedAt", x.completedAt == null ? null : format(x.completedAt));
        o.addProperty("status", x.status);
        o.addProperty("number", x.number);
        JsonObject customer = new JsonObject();
        customer.addProperty("phone", x.phone);
        o.add("customer", customer);
        o.add("deliveryDestination", destination(x));
        o.add("customerAddress", destination(x));
        o.add("intermediateWarehouse", x.warehouseId == null ? JsonNull.INSTANCE : warehouse(x.warehouseId));
        o.addProperty("logisticalStrategy", x.pickup ? "PACKAGE_PICK_UP" : x.warehouseId != null ? "CROSS_DOCKING" : "DIRECT");
        o.add("oversizedProducts", new JsonArray());
        o.add("bags", new JsonArray());
        o.add("promos", new JsonArray());
        return o;
    }

    private JsonObject orderDetails(Order x) {
        JsonObject o = orderBase(x);
        o.addProperty("displayCode", x.number.substring(x.number.length() - 3));
        o.addProperty("weightInKilograms", weight(x));
        JsonObject progress = new JsonObject();
        progress.addProperty("processed", x.status.equals("IN_PROGRESS") ? 0 : x.items.size());
        progress.addProperty("total", x.items.size());
        o.add("progress", progress);
        o.add("packages", packages(x, false));
        JsonArray products = new JsonArray();
        for (Item i : x.items) {
            JsonObject p = new JsonObject();
            p.add("identificationMarks", new JsonArray());
            p.addProperty("itemId", i.itemId);
            p.add("product", product(i));
            p.add("packSize", JsonNull.INSTANCE);
            p.addProperty("orderedQuantity", i.ordered);
            p.addProperty("quantityActual", i.actual);
            p.addProperty("quantityExpected", i.ordered);
            p.add("partnerId", JsonNull.INSTANCE);
            p.addProperty("ownerType", "DARKSTORE");
            products.add(p);
        }
        o.add("products", products);
        o.add("boxesInfo", new JsonArray());
        o.add("verification", JsonNull.INSTANCE);
        o.addProperty("isBeauty", false);
        o.addProperty("hasPartnerProducts", false);
        o.add("processingLog", new JsonArray());
        o.add("orderProcessingFlags", new JsonArray());
        o.add("partnerTasks", new JsonArray());
        o.addProperty("arePartnersProductsReady", true);
        o.add("takeoutRequest", JsonNull.INSTANCE);
        o.add("orderParts", JsonNull.INSTANCE);
        return o;
    }

    private JsonObject orderCompact(Order x) {
        JsonObject o = orderDetails(x);
        o.addProperty("deliveryDestination", x.address);
        o.addProperty("productsQuantity", x.items.stream().mapToInt(i -> i.actual).sum());
        o.add("nomenclatureCategories", new JsonArray());
        o.addProperty("clientPickUp", x.pickup);
        JsonArray boxes = new JsonArray();
        o.add("boxesInfo", boxes);
        return o;
    }

    private static JsonArray packages(Order x, boolean history) {
        JsonObject p = new JsonObject();
        p.addProperty("barcode", x.packageBarcode);
        p.addProperty("displayId", x.number + "-1");
        if (history) {
            p.addProperty("quantity", 1);
        } else {
            p.addProperty("itemId", x.id + "-p");
            p.addProperty("quantityActual", x.packageAccepted ? 1 : 0);
            p.addProperty("quantityExpected", 1);
            p.addProperty("temperatureMode", "REGULAR");
            p.addProperty("cellNumber", "A" + x.number.substring(3));
        }
        JsonArray a = new JsonArray();
        a.add(p);
        return a;
    }

    private static JsonObject product(Item i) {
        JsonObject o = new JsonObject();
        JsonArray barcodes = new JsonArray();
        barcodes.add(i.barcode);
        o.add("barcodes", barcodes);
        o.add("parentBarcodes", new JsonArray());
        o.addProperty("marking", "none");
        o.addProperty("name", i.name);
        o.add("photo", JsonNull.INSTANCE);
        o.addProperty("productId", i.productId);
        o.add("rank", JsonNull.INSTANCE);
        o.add("showcaseCategory", JsonNull.INSTANCE);
        o.addProperty("temperatureMode", "REGULAR");
        o.addProperty("nomenclatureCategory", "FOOD");
        JsonObject m = new JsonObject();
        JsonObject w = new JsonObject();
        w.addProperty("value", i.grams);
        w.addProperty("unit", "GRAMS");
        m.add("weight", w);
        m.add("minWeight", JsonNull.INSTANCE);
        m.add("meanWeight", JsonNull.INSTANCE);
        o.add("measurements", m);
        o.addProperty("ageCategory", "NONE");
        return o;
    }

    /** The order's weight in kilograms: its products' weights by the quantities in it. */
    private static BigDecimal weight(Order x) {
        return BigDecimal.valueOf(x.items.stream().mapToInt(i -> i.grams * i.actual).sum(), 3);
    }

    private static JsonObject destination(Order x) {
        Seed.Store s = Seed.STORES.get(x.storeId);
        JsonObject o = new JsonObject();
        o.add("comment", JsonNull.INSTANCE);
        JsonObject c = new JsonObject();
        c.addProperty("latitude", s.latitude() + 0.01f);
        c.addProperty("longitude", s.longitude() + 0.01f);
        o.add("coordinates", c);
        o.add("entrance", JsonNull.INSTANCE);
        o.add("flat", JsonNull.INSTANCE);
        o.add("floor", JsonNull.INSTANCE);
        o.addProperty("houseAddress", x.address);
        o.addProperty("leaveAtTheDoor", false);
        o.addProperty("clientPickUp", x.pickup);
        o.add("intercom", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject warehouse(String storeId) {
        Seed.Store s = Seed.STORES.get(storeId);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id());
        o.addProperty("name", s.name());
        JsonObject c = new JsonObject();
        c.addProperty("latitude", s.latitude());
        c.addProperty("longitude", s.longitude());
        o.add("coordinates", c);
        o.addProperty("phone", s.phone());
        o.addProperty("routeDescription", s.routeDescription());
        return o;
    }

    private static JsonElement responsible(String profileId) {
        Seed.Employee e = profileId == null ? null : Seed.EMPLOYEES.get(profileId);
        if (e == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("userId", e.profileId());
        o.addProperty("fullName", e.fullName());
        o.addProperty("phone", e.phone());
        return o;
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static SimpleDateFormat utc() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String format(Date d) {
        return utc().format(d);
    }

    private static Date parse(String s) {
        try {
            return s == null ? null : utc().parse(s);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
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
