// Stand-in for the store's backend, the assignments (featureassignment.data.AssignmentsApi, DS):
// GET dictionaries/assignments/types, GET tasks/admin/assignments, GET tasks/admin/assignments/candidates,
// PUT tasks/admin/assignments, POST tasks/admin/assignments/{taskId}/finish, GET tasks/assignments/{taskId}.
// State in memory: the assignments given in the stores, with seeded running ones (Соколова's at Тверская,
// Волков's at the hub, given by Смирнов); the responsibles' names come from profiles/by-ids (StoreBackend).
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
import java.util.TimeZone;
import java.util.UUID;

final class AssignmentBackend implements BackendServer.Feature {

    /** An assignment type (the app's AssignmentActionTypeResponse); the "other" one needs a comment. */
    record Type(int actionTypeId, String description, boolean commentRequired, boolean dueDateRequired) {
    }

    static final List<Type> TYPES = List.of(
            new Type(1, "Разложить товар на полки", false, true),
            new Type(2, "Уборка торгового зала", false, true),
            new Type(3, "Помочь на сборке заказов", false, false),
            new Type(4, "Другое", true, false));

    static final String SEEDED_TASK_ID = "7d1e0a52-3c4b-4f6e-9a10-2b3c4d5e0040";
    static final String VOLKOV_TASK_ID = "7d1e0a52-3c4b-4f6e-9a10-2b3c4d5e0013";

    private static final class Task {
        final String taskId;
        final String storeId;
        final Date acceptedAt;
        final String responsible;
        final String author;
        final int actionTypeId;
        final String comment;
        final Date dueDate;
        String status = "RUNNING";

        Task(String taskId, String storeId, Date acceptedAt, String responsible, String author, int actionTypeId,
                String comment, Date dueDate) {
            this.taskId = taskId;
            this.storeId = storeId;
            this.acceptedAt = acceptedAt;
            this.responsible = responsible;
            this.author = author;
            this.actionTypeId = actionTypeId;
            this.comment = comment;
            this.dueDate = dueDate;
        }
    }

    private final StoreBackend store;
    private final Map<String, Task> tasks = new LinkedHashMap<>();

    AssignmentBackend(StoreBackend store) {
        this.store = store;
        Date now = new Date();
        tasks.put(SEEDED_TASK_ID, new Task(SEEDED_TASK_ID, "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", now,
                "0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0041", "0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0003", 1, null,
                new Date(now.getTime() + 30 * 60_000L)));
        // Волков's at the hub (a forwarder: his delivery list shows it), given by Смирнов.
        tasks.put(VOLKOV_TASK_ID, new Task(VOLKOV_TASK_ID, "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002", now,
                "0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0013", "0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0003", 3, null, null));
    }

    @Override
    public synchronized StoreBackend.Reply answer(String method, String path, String profileId, JsonElement body) {
        if (!path.startsWith(BackendServer.DS)) return null;
        String call = method + " " + path.substring(BackendServer.DS.length());
        if (call.equals("GET dictionaries/assignments/types")) return types();
        if (!call.startsWith("GET tasks/assignments/") && !call.contains(" tasks/admin/assignments")) return null;
        StoreBackend.Shift shift = store.shiftOf(profileId);
        if (shift == null) return StoreBackend.error(200, "SHIFT_NOT_FOUND");
        if (call.startsWith("GET tasks/assignments/")) {
            Task t = tasks.get(call.substring("GET tasks/assignments/".length()));
            return t == null || !t.storeId.equals(shift.storeId())
                    ? StoreBackend.error(200, "TASK_NOT_FOUND") : StoreBackend.ok(json(t));
        }
        if (!Seed.permissions(shift.role()).contains(Seed.Permission.MANAGEMENT)) {
            return StoreBackend.error(200, "UNSUPPORTED_OPERATION");
        }
        switch (call) {
            case "GET tasks/admin/assignments": return list(shift.storeId());
            case "GET tasks/admin/assignments/candidates": return candidates(profileId, shift.storeId());
            case "PUT tasks/admin/assignments": return create(profileId, shift.storeId(), body.getAsJsonObject());
            default: break;
        }
        if (call.startsWith("POST tasks/admin/assignments/") && call.endsWith("/finish")) {
            Task t = tasks.get(call.substring("POST tasks/admin/assignments/".length(), call.length() - "/finish".length()));
            if (t == null || !t.storeId.equals(shift.storeId())) return StoreBackend.error(200, "TASK_NOT_FOUND");
            t.status = "FINISHED";
            return StoreBackend.ok(json(t));
        }
        return null;
    }

    private static StoreBackend.Reply types() {
        JsonArray list = new JsonArray();
        for (Type t : TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("actionTypeId", t.actionTypeId());
            o.addProperty("description", t.description());
            o.addProperty("commentRequired", t.commentRequired());
            o.addProperty("dueDateRequired", t.dueDateRequired());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("actionTypes", list);
        return StoreBackend.ok(o);
    }

    /** The store's assignments not finished yet. */
    private StoreBackend.Reply list(String storeId) {
        JsonArray list = new JsonArray();
        for (Task t : tasks.values()) {
            if (t.storeId.equals(storeId) && !t.status.equals("FINISHED")) list.add(json(t));
        }
        return StoreBackend.ok(list);
    }

    /** The employees of the store (their home store or an open shift there) who have no running assignment. */
    private List<Seed.Employee> free(String callerId, String storeId) {
        List<Seed.Employee> out = new ArrayList<>();
        for (Seed.Employee e : Seed.EMPLOYEES.values()) {
            StoreBackend.Shift s = store.shiftOf(e.profileId());
            boolean inStore = s != null ? s.storeId().equals(storeId) : e.storeId().equals(storeId);
            boolean busy = tasks.values().stream()
                    .anyMatch(t -> t.responsible.equals(e.profileId()) && !t.status.equals("FINISHED"));
            if (inStore && !busy && !e.profileId().equals(callerId)) out.add(e);
        }
        return out;
    }

    private StoreBackend.Reply candidates(String callerId, String storeId) {
        JsonArray list = new JsonArray();
        for (Seed.Employee e : free(callerId, storeId)) {
            JsonObject o = new JsonObject();
            o.addProperty("profileId", e.profileId());
            o.addProperty("userFullName", e.fullName());
            o.addProperty("phoneNumber", e.phone());
            list.add(o);
        }
        return StoreBackend.ok(list);
    }

    /** One assignment a responsible, each due the duration sent after now. */
    private StoreBackend.Reply create(String author, String storeId, JsonObject body) {
        Type type = null;
        for (Type t : TYPES) {
            if (body.has("actionTypeId") && t.actionTypeId() == body.get("actionTypeId").getAsInt()) type = t;
        }
        if (type == null) return StoreBackend.error(200, "NO_TASK_TYPE_FOUND");
        String comment = text(body, "comment");
        JsonElement seconds = body.get("durationSeconds");
        boolean noDuration = seconds == null || seconds.isJsonNull();
        JsonElement responsibles = body.get("responsibles");
        if ((type.commentRequired() && (comment == null || comment.isBlank())) || (type.dueDateRequired() && noDuration)
                || responsibles == null || !responsibles.isJsonArray() || responsibles.getAsJsonArray().isEmpty()) {
            return StoreBackend.error(200, "INCORRECT_REQUEST_SEMANTICS");
        }
        List<String> free = free(author, storeId).stream().map(Seed.Employee::profileId).toList();
        for (JsonElement id : responsibles.getAsJsonArray()) {
            if (!free.contains(id.getAsString())) return StoreBackend.error(200, "USER_ALREADY_HAS_TASK");
        }
        Date now = new Date();
        Date due = noDuration ? null : new Date(now.getTime() + seconds.getAsLong() * 1000);
        JsonArray created = new JsonArray();
        for (JsonElement id : responsibles.getAsJsonArray()) {
            Task t = new Task(UUID.randomUUID().toString(), storeId, now, id.getAsString(), author,
                    type.actionTypeId(), comment, due);
            tasks.put(t.taskId, t);
            created.add(json(t));
        }
        return StoreBackend.ok(created);
    }

    /** The assignments of a responsible employee, as the app reads them. */
    synchronized JsonArray assignmentsOf(String profileId) {
        JsonArray list = new JsonArray();
        tasks.values().stream().filter(t -> t.responsible.equals(profileId)).forEach(t -> list.add(json(t)));
        return list;
    }

    private static JsonObject json(Task t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.taskId);
        o.addProperty("acceptedAt", f.format(t.acceptedAt));
        o.addProperty("status", t.status);
        o.addProperty("responsible", t.responsible);
        o.addProperty("author", t.author);
        o.addProperty("actionTypeId", t.actionTypeId);
        o.addProperty("comment", t.comment);
        if (t.dueDate == null) o.add("dueDate", JsonNull.INSTANCE);
        else o.addProperty("dueDate", f.format(t.dueDate));
        return o;
    }

    private static String text(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
