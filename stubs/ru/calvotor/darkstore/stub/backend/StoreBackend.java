// Stand-in for the store's backend, its logic: the endpoints of the start, the login and the shift
// (UserApi, AlarmApi, DarkstoreSettingsApi, ShiftApi, WarehouseApi, ProfilesApi) answered from state
// kept in memory (issued tokens, SMS codes, push subscriptions, open shifts, analytics events) and the
// seed data. Bodies are the app's ApiResponse envelope {"value": ..., "error": ...}; an error code goes in
// "error" as corenetwork.RemoteDataSourceParser reads it. BackendServer carries these answers over HTTPS.
package ru.calvotor.darkstore.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.ToIntFunction;

final class StoreBackend {

    /** An answer: HTTP status and JSON body. */
    record Reply(int status, JsonElement body) {
    }

    private record Session(String profileId, long expiresAt) {
    }

    record Shift(String shiftId, Date startedAt, String storeId, String role, String vehicle) {
    }

    /** Seconds an access token lives. */
    static final long TOKEN_LIFETIME_SECONDS = 3600;
    static final int SMS_CODE_LENGTH = 4;
    static final long SMS_RETRY_SECONDS = 60;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Shift> shifts = new HashMap<>();
    private final Map<String, JsonObject> pushSubscriptions = new HashMap<>();
    private final java.util.Set<String> refusedVersions = new java.util.HashSet<>();
    private final java.util.Set<String> failingPaths = new java.util.HashSet<>();
    private final Map<String, Integer> settingsFetches = new HashMap<>();
    /** The app's analytics events received (corecolibri's Event), in order. */
    private final java.util.List<JsonObject> events = new java.util.ArrayList<>();
    private boolean alarmEnabled;
    private String alarmTitle;
    private String alarmMessage;

    // ---- the health host -------------------------------------------------------------------

    synchronized Reply alarm() {
        JsonObject o = new JsonObject();
        o.addProperty("enabled", alarmEnabled);
        o.addProperty("title", alarmTitle);
        o.addProperty("message", alarmMessage);
        return new Reply(200, o);
    }

    /** Turns the kill-switch on or off (the health host's file is what the app checks at every start). */
    synchronized void setAlarm(boolean enabled, String title, String message) {
        alarmEnabled = enabled;
        alarmTitle = title;
        alarmMessage = message;
    }

    // ---- the client's version ---------------------------------------------------------------

    /** From now on the backend refuses this client version (the "name/version (...)" User-Agent) with 426. */
    synchronized void refuseVersion(String version) {
        refusedVersions.add(version);
    }

    /** 426 UPGRADE_REQUIRED for a refused version named by the User-Agent, else null. */
    synchronized Reply checkVersion(String userAgent) {
        String version = userAgent == null ? null : userAgent.replaceFirst("^[^/]*/(\\S*).*$", "$1");
        return refusedVersions.contains(version) ? error(426, "UPGRADE_REQUIRED") : null;
    }

    /** Calls to this path (after /darkstore/ or /dms-mobile/) fail with 500 from now on, as a backend that is down; false: answered again. */
    synchronized void failPath(String path, boolean failing) {
        if (failing) failingPaths.add(path); else failingPaths.remove(path);
    }

    /** 500 TECHNICAL_ERROR for a call to a failing path, else null. */
    synchronized Reply checkFailing(String path) {
        return failingPaths.contains(path) ? error(500, "TECHNICAL_ERROR") : null;
    }

    // ---- authorization ---------------------------------------------------------------------

    /** Every access token issued so far expires now (the refresh tokens still work). */
    synchronized void expireAccessTokens() {
        accessTokens.replaceAll((token, s) -> new Session(s.profileId(), 0));
    }

    /** The profile id of a valid access token from an "Authorization: Bearer ..." header, or null. */
    synchronized String profileOf(String authorization) {
        if (authorization == null) return null;
        String token = authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                ? authorization.substring(7).trim() : authorization.trim();
        Session s = accessTokens.get(token);
        if (s == null) return null;
        if (System.currentTimeMillis() >= s.expiresAt()) {
            accessTokens.remove(token);
            return null;
        }
        return s.profileId();
    }

    synchronized Reply authByPassword(JsonObject body) {
        Seed.Employee e = employeeByPhone(str(body, "login"));
        String password = str(body, "password");
        if (e == null || password == null || !password.equals(e.password())) return unauthorized();
        return ok(issueTokens(e.profileId()));
    }

    synchronized Reply requestCode(JsonObject body) {
        Seed.Employee e = employeeByPhone(str(body, "phoneNumber"));
        if (e == null) return unauthorized();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < SMS_CODE_LENGTH; i++) code.append(random.nextInt(10));
        smsCodes.put(e.profileId(), code.toString());
        // The SMS the real backend would send: printed for the person at the keyboard.
        System.out.println("[backend stub] SMS to " + e.phone() + ": code " + code);
        JsonObject o = new JsonObject();
        o.addProperty("retryTimeout", SMS_RETRY_SECONDS);
        o.addProperty("codeLength", SMS_CODE_LENGTH);
        return ok(o);
    }

    /** The last SMS code sent to a phone, or null (what the user would read on the phone). */
    synchronized String lastSmsCode(String phone) {
        Seed.Employee e = employeeByPhone(phone);
        return e == null ? null : smsCodes.get(e.profileId());
    }

    synchronized Reply authByCode(JsonObject body) {
        Seed.Employee e = employeeByPhone(str(body, "login"));
        String code = str(body, "code");
        if (e == null || code == null || !code.equals(smsCodes.get(e.profileId()))) return unauthorized();
        smsCodes.remove(e.profileId());
        return ok(issueTokens(e.profileId()));
    }

    synchronized Reply refresh(JsonObject body) {
        String profileId = refreshTokens.remove(str(body, "refreshToken"));
        if (profileId == null) return unauthorized();
        return ok(issueTokens(profileId));
    }

    /** Ends the user's sessions: its access and refresh tokens stop working. */
    synchronized Reply logout(String profileId) {
        accessTokens.values().removeIf(s -> s.profileId().equals(profileId));
        refreshTokens.values().removeIf(p -> p.equals(profileId));
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject issueTokens(String profileId) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new Session(profileId,
                System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000));
        refreshTokens.put(refresh, profileId);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", access);
        o.addProperty("expiresIn", TOKEN_LIFETIME_SECONDS);
        o.addProperty("refreshToken", refresh);
        o.addProperty("tokenType", "Bearer");
        return o;
    }

    // ---- profiles and push -----------------------------------------------------------------

    synchronized Reply currentProfile(String profileId) {
        Seed.Employee e = Seed.EMPLOYEES.get(profileId);
        Seed.Store home = Seed.STORES.get(e.storeId());
        JsonObject o = new JsonObject();
        o.addProperty("profileId", e.profileId());
        o.addProperty("userFullName", e.fullName());
        o.addProperty("phoneNumber", e.phone());
        o.addProperty("warehouseAddress", home.name());
        o.addProperty("warehouseId", home.id());
        JsonArray roles = new JsonArray();
        e.roles().forEach(roles::add);
        o.add("roles", roles);
        return ok(o);
    }

    synchronized Reply profilesByIds(JsonObject body) {
        JsonArray out = new JsonArray();
        JsonElement ids = body.get("profileIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                Seed.Employee e = Seed.EMPLOYEES.get(id.getAsString());
                if (e == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("profileId", e.profileId());
                o.addProperty("userFullName", e.fullName());
                o.addProperty("phoneNumber", e.phone());
                out.add(o);
            }
        }
        return ok(out);
    }

    synchronized Reply subscribePush(String profileId, JsonObject body) {
        String deviceId = str(body, "deviceId");
        if (deviceId == null || str(body, "token") == null) return error(400, "INCORRECT_REQUEST_SEMANTICS");
        JsonObject sub = body.deepCopy();
        sub.addProperty("profileId", profileId);
        pushSubscriptions.put(deviceId, sub);
        return ok(JsonNull.INSTANCE);
    }

    /** The push token the device of this profile subscribed with (its last subscription), or null. */
    synchronized String pushToken(String profileId) {
        return pushSubscriptions.values().stream().filter(s -> profileId.equals(str(s, "profileId")))
                .map(s -> str(s, "token")).reduce((a, b) -> b).orElse(null);
    }

    /** How many times this profile has fetched its settings. */
    synchronized int settingsFetches(String profileId) {
        return settingsFetches.getOrDefault(profileId, 0);
    }

    synchronized Reply unsubscribePush(String deviceId) {
        pushSubscriptions.remove(deviceId);
        return ok(JsonNull.INSTANCE);
    }

    // ---- settings, stores, shifts ----------------------------------------------------------

    /** The settings of the store the user works in: the open shift's store, else the home store. */
    synchronized Reply settings(String profileId) {
        settingsFetches.merge(profileId, 1, Integer::sum);
        Shift shift = shifts.get(profileId);
        String storeId = shift != null ? shift.storeId() : Seed.EMPLOYEES.get(profileId).storeId();
        return ok(settingsOf(Seed.STORES.get(storeId)));
    }

    private static JsonObject settingsOf(Seed.Store s) {
        JsonObject o = new JsonObject();
        JsonArray features = new JsonArray();
        s.features().forEach(features::add);
        o.add("features", features);
        JsonObject weight = new JsonObject();
        weight.addProperty("displayLevelInKilograms", s.displayLevelInKilograms());
        weight.addProperty("warningLevelInKilograms", s.warningLevelInKilograms());
        o.add("ordersWeight", weight);
        o.addProperty("hasPickup", s.hasPickup());
        return o;
    }

    synchronized Reply warehouses() {
        JsonArray list = new JsonArray();
        for (Seed.Store s : Seed.STORES.values()) {
            if (!"DARKSTORE".equals(s.category())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id());
            o.addProperty("name", s.name());
            JsonObject c = new JsonObject();
            c.addProperty("latitude", s.latitude());
            c.addProperty("longitude", s.longitude());
            o.add("coordinates", c);
            o.addProperty("phone", s.phone());
            o.addProperty("routeDescription", s.routeDescription());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("warehouses", list);
        return ok(o);
    }

    synchronized Reply searchInventoryWarehouses(JsonObject body) {
        JsonArray list = new JsonArray();
        for (Seed.Store s : Seed.STORES.values()) {
            if (!contains(body.get("statuses"), s.status()) || !contains(body.get("categories"), s.category())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id());
            o.addProperty("name", s.name());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("inventoryWarehouses", list);
        return ok(o);
    }

    /** The employee's open shift (its store and role), or null: the features' stand-ins answer by it. */
    synchronized Shift shiftOf(String profileId) {
        return shifts.get(profileId);
    }

    synchronized Reply activeShift(String profileId) {
        Shift shift = shifts.get(profileId);
        if (shift == null) return error(200, "SHIFT_NOT_FOUND");
        return ok(shiftJson(shift));
    }

    synchronized Reply openShift(String profileId, JsonObject body) {
        if (shifts.containsKey(profileId)) return error(409, "SHIFT_ALREADY_OPENED");
        Seed.Employee e = Seed.EMPLOYEES.get(profileId);
        String storeId = str(body, "warehouseId");
        Seed.Store store = storeId == null ? null : Seed.STORES.get(storeId);
        if (store == null || !"DARKSTORE".equals(store.category())) return error(200, "NO_WAREHOUSE_ASSIGNED");
        String role = str(body, "role");
        if (role == null || !e.roles().contains(role)) return error(400, "INCORRECT_REQUEST_SEMANTICS");
        String vehicle = str(body, "vehicle");
        if (vehicle == null) vehicle = "VEHICLE_NOT_SELECTED";
        Shift shift = new Shift(UUID.randomUUID().toString(), new Date(), storeId, role, vehicle);
        shifts.put(profileId, shift);
        return ok(shiftJson(shift));
    }

    synchronized Reply closeShift(String profileId) {
        if (shifts.remove(profileId) == null) return error(200, "SHIFT_NOT_FOUND");
        return ok(JsonNull.INSTANCE);
    }

    /**
     * Picking statistics of the open shift: the orders picked ([picked] of an employee) an hour since it opened, and
     * the share (%) of the others picking in the store's open shifts who are slower; no order picked yet gives no
     * speed and no rating.
     */
    synchronized Reply pickingStatistics(String profileId, ToIntFunction<String> picked) {
        Shift shift = shifts.get(profileId);
        if (shift == null) return error(200, "SHIFT_NOT_FOUND");
        float speed = speed(shift, picked.applyAsInt(profileId));
        int others = 0, slower = 0;
        for (Map.Entry<String, Shift> s : shifts.entrySet()) {
            if (s.getKey().equals(profileId) || !s.getValue().storeId().equals(shift.storeId())
                    || !Seed.permissions(s.getValue().role()).contains(Seed.Permission.PICKING)) {
                continue;
            }
            others++;
            if (speed(s.getValue(), picked.applyAsInt(s.getKey())) < speed) slower++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", profileId);
        o.addProperty("pickingSpeed", speed == 0 ? null : speed);
        o.addProperty("rating", speed == 0 ? null : others == 0 ? 100f : 100f * slower / others);
        o.addProperty("pickingSpeedGoal", Seed.STORES.get(shift.storeId()).pickingSpeedGoal());
        return ok(o);
    }

    /** Keeps an analytics event (POST colibri/events/track) and answers its id; one without an id or type is refused. */
    synchronized Reply trackEvent(JsonElement body) {
        JsonObject e = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (str(e, "id") == null || str(e, "type") == null) return error(400, "INCORRECT_REQUEST_SEMANTICS");
        events.add(e);
        JsonObject o = new JsonObject();
        o.addProperty("result", str(e, "id"));
        return new Reply(200, o);
    }

    /** The types of the analytics events kept, in order. */
    synchronized java.util.List<String> eventTypes() {
        return events.stream().map(e -> str(e, "type")).toList();
    }

    /** Orders an hour since the shift opened. */
    private static float speed(Shift shift, int orders) {
        return orders * 3_600_000f / Math.max(1, System.currentTimeMillis() - shift.startedAt().getTime());
    }

    private static JsonObject shiftJson(Shift shift) {
        Seed.Store store = Seed.STORES.get(shift.storeId());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("shiftId", shift.shiftId());
        o.addProperty("startedAt", f.format(shift.startedAt()));
        o.addProperty("warehouseId", store.id());
        o.addProperty("role", shift.role());
        o.addProperty("hub", store.hub());
        JsonArray permissions = new JsonArray();
        Seed.permissions(shift.role()).forEach(p -> permissions.add(p.name()));
        o.add("permissions", permissions);
        o.add("warehouseSettings", settingsOf(store));
        return o;
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The profile id of the employee with this phone, or null. */
    static String profileIdByPhone(String phone) {
        Seed.Employee e = employeeByPhone(phone);
        return e == null ? null : e.profileId();
    }

    /** An employee by a phone in any form that ends with the ten digits after +7. */
    private static Seed.Employee employeeByPhone(String phone) {
        if (phone == null) return null;
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.length() < 10) return null;
        String last10 = digits.substring(digits.length() - 10);
        for (Seed.Employee e : Seed.EMPLOYEES.values()) {
            if (e.phone().endsWith(last10)) return e;
        }
        return null;
    }

    private static boolean contains(JsonElement array, String value) {
        if (array == null || !array.isJsonArray()) return true;
        for (JsonElement v : array.getAsJsonArray()) {
            if (value.equalsIgnoreCase(v.getAsString())) return true;
        }
        return false;
    }

    private static String str(JsonObject o, String name) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static Reply ok(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("value", value);
        o.add("error", JsonNull.INSTANCE);
        return new Reply(200, o);
    }

    static Reply error(int status, String code) {
        JsonObject o = new JsonObject();
        o.add("value", JsonNull.INSTANCE);
        o.addProperty("error", code);
        return new Reply(status, o);
    }

    static Reply unauthorized() {
        return error(401, "AUTHENTICATION_ERROR");
    }
}
