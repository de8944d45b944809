// Stand-in for the store's backend: parcel placement (the app's ParcelPlacementApi, DMS):
// GET tasks/parcel-placement/active, GET tasks/parcel-placement/{taskId}, POST .../{taskId}/start, .../finish,
// .../suspend, POST tasks/parcel-placement/parcels/create, POST .../parcels/{parcelId}/edit,
// POST .../{taskId}/parcels/place and .../unplace. Its seed is one new task of the store «Даркстор Тверская, 12»
// with two parcels received with a supply, and the store's parcel cells; a cell not among them is refused
// (INVALID_BARCODE, which the app takes as a critical error: «Действие недоступно»).
// State in memory; the answers are computed from it.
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

/**
 * Handles each request under the parcel-placement path in answer, which first needs a shift for
 * the caller's profile and then tries the active list, parcel creation, parcel edit and the task
 * paths in that order; the active list comes first because the task pattern would also read
 * "active" as a task id. The active list keeps the tasks of the shift's store that are not
 * FINISHED. Start turns a NEW task to IN_PROGRESS and makes the caller responsible. Every other
 * change goes through refused, which needs IN_PROGRESS and that same caller, and suspend returns
 * the task to NEW with nobody responsible. Parcel ids and numbers come from one counter shared by
 * all tasks, so the two seeded parcels get 5901 and 5902. Each error is a code in a reply with
 * status 200, and answer and taskJson both lock the instance.
 */
final class ParcelPlacementBackend implements BackendServer.Feature {

    static final String TASK_ID = "7c1e0a59-5a2b-4c3d-8e9f-000000005900";
    static final String STORE_ID = ProductBackend.TVERSKAYA;
    /** The store's parcel cells (row-shelf-place), as their labels' barcodes read. */
    static final Set<String> CELLS = Set.of("P1-1-01", "P1-1-02", "P1-2-01", "P1-2-02");

    private static final String BASE = "/dms-mobile/tasks/parcel-placement/";
    private static final Pattern TASK = Pattern.compile(Pattern.quote(BASE)
            + "([^/?]+)(?:/(start|finish|suspend|parcels/place|parcels/unplace))?");
    private static final Pattern EDIT = Pattern.compile(Pattern.quote(BASE) + "parcels/([^/?]+)/edit");

    /** A task: its status, who works it and its parcels (each the ParcelResponse the app reads). */
    static final class Task {
        final String id;
        final String storeId;
        final String createdAt;
        String status = "NEW";
        String responsible;
        final List<JsonObject> parcels = new ArrayList<>();

        Task(String id, String storeId, String createdAt) {
            this.id = id;
            this.storeId = storeId;
            this.createdAt = createdAt;
        }
    }

    private final StoreBackend store;
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final String now;
    private int parcelNumber;

    ParcelPlacementBackend(StoreBackend store) {
        this.store = store;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        now = f.format(new Date());
        Task task = new Task(TASK_ID, STORE_ID, now);
        parcel(task, "4607000000591", "COOL", false);
        parcel(task, "4607000000592", "REGULAR", false);
        tasks.put(task.id, task);
    }

    private JsonObject parcel(Task task, String barcode, String temperatureMode, boolean unplanned) {
        parcelNumber++;
        JsonObject p = new JsonObject();
        p.addProperty("parcelId", String.format("7c1e0a59-5a2b-4c3d-8e9f-0000000059%02d", parcelNumber));
        p.addProperty("parcelNumber", String.valueOf(5900 + parcelNumber));
        p.addProperty("barcode", barcode);
        p.addProperty("temperatureMode", temperatureMode);
        p.addProperty("receivedAt", now);
        p.add("cellNumber", JsonNull.INSTANCE);
        p.add("packageContainerBarcode", JsonNull.INSTANCE);
        p.addProperty("isDefective", false);
        p.addProperty("barcodeIsUnreadable", false);
        p.addProperty("isUnplanned", unplanned);
        p.addProperty("isAbsent", false);
        task.parcels.add(p);
        return p;
    }

    @Override
    public synchronized StoreBackend.Reply answer(String method, String path, String profileId, JsonElement body) {
        if (!path.startsWith(BASE)) return null;
        StoreBackend.Shift shift = store.shiftOf(profileId);
        if (shift == null) return StoreBackend.error(200, "SHIFT_NOT_FOUND");
        JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (method.equals("GET") && path.equals(BASE + "active")) {
            JsonArray list = new JsonArray();
            for (Task t : tasks.values()) {
                if (!t.storeId.equals(shift.storeId()) || t.status.equals("FINISHED")) continue;
                JsonObject o = new JsonObject();
                o.addProperty("taskId", t.id);
                o.addProperty("status", t.status);
                o.addProperty("parcelsQuantity", t.parcels.size());
                o.addProperty("responsibleId", t.responsible);
                list.add(o);
            }
            return StoreBackend.ok(list);
        }
        if (method.equals("POST") && path.equals(BASE + "parcels/create")) {
            Task task = tasks.get(in.get("taskId").getAsString());
            if (task == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
            StoreBackend.Reply refused = refused(task, profileId);
            if (refused != null) return refused;
            parcel(task, in.get("parcelBarcode").getAsString(), in.get("temperatureMode").getAsString(),
                    in.get("isUnplanned").getAsBoolean());
            return StoreBackend.ok(json(task));
        }
        Matcher edit = EDIT.matcher(path);
        if (method.equals("POST") && edit.matches()) {
            for (Task task : tasks.values()) {
                for (JsonObject p : task.parcels) {
                    if (!p.get("parcelId").getAsString().equals(edit.group(1))) continue;
                    StoreBackend.Reply refused = refused(task, profileId);
                    if (refused != null) return refused;
                    for (String flag : List.of("barcodeIsUnreadable", "isAbsent", "isDefective")) {
                        if (in.has(flag) && !in.get(flag).isJsonNull()) p.add(flag, in.get(flag));
                    }
                    return StoreBackend.ok(json(task));
                }
            }
            return StoreBackend.error(200, "ITEM_NOT_FOUND");
        }
        Matcher m = TASK.matcher(path);
        if (!m.matches()) return null;
        Task task = tasks.get(m.group(1));
        if (task == null) return StoreBackend.error(200, "TASK_NOT_FOUND");
        String action = m.group(2) == null ? "" : m.group(2);
        if (method.equals("GET") && action.isEmpty()) return StoreBackend.ok(json(task));
        if (!method.equals("POST")) return null;
        if (action.equals("start")) {
            if (!task.status.equals("NEW")) return StoreBackend.error(200, "TASK_ALREADY_STARTED");
            task.status = "IN_PROGRESS";
            task.responsible = profileId;
            return StoreBackend.ok(json(task));
        }
        StoreBackend.Reply refused = refused(task, profileId);
        if (refused != null) return refused;
        switch (action) {
            case "finish":
                task.status = "FINISHED";
                return StoreBackend.ok(json(task));
            case "suspend":
                task.status = "NEW";
                task.responsible = null;
                return StoreBackend.ok(json(task));
            case "parcels/place":
            case "parcels/unplace": {
                JsonObject parcel = null;
                for (JsonObject p : task.parcels) if (p.get("parcelId").getAsString().equals(in.get("parcelId").getAsString())) parcel = p;
                if (parcel == null) return StoreBackend.error(200, "ITEM_NOT_FOUND");
                if (action.equals("parcels/place")) {
                    String cell = in.get("cellNumber").getAsString();
                    if (!CELLS.contains(cell)) return StoreBackend.error(200, "INVALID_BARCODE");
                    parcel.addProperty("cellNumber", cell);
                } else {
                    parcel.add("cellNumber", JsonNull.INSTANCE);
                }
                if (in.has("isDefective") && !in.get("isDefective").isJsonNull()) parcel.add("isDefective", in.get("isDefective"));
                return StoreBackend.ok(json(task));
            }
            default:
                return null;
        }
    }

    /** A change to a task not in work, or in another's work, is refused with the app's code. */
    private static StoreBackend.Reply refused(Task task, String profileId) {
        if (!task.status.equals("IN_PROGRESS")) return StoreBackend.error(200, "TASK_MUST_BE_RUNNING");
        if (!profileId.equals(task.responsible)) return StoreBackend.error(200, "RESPONSIBLE_MISMATCH");
        return null;
    }

    /** A task's state as the app reads it (its JSON), for a test; null for a task not held here. */
    synchronized String taskJson(String taskId) {
        Task task = tasks.get(taskId);
        return task == null ? null : json(task).toString();
    }

    private static JsonObject json(Task task) {
        JsonObject o = new JsonObject();
        o.addProperty("taskId", task.id);
        o.addProperty("status", task.status);
        o.addProperty("createdAt", task.createdAt);
        o.addProperty("responsibleId", task.responsible);
        JsonArray parcels = new JsonArray();
        task.parcels.forEach(parcels::add);
        o.add("parcels", parcels);
        return o;
    }
}
