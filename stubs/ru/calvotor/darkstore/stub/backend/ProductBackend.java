// Stand-in for the store's backend, the product catalogue that every DMS feature shares: ProductApi's
// POST products/by-filter and POST products/by-ids (DMS), answered from the seeded products (ids, names,
// barcodes, piece or weight with the weighed product's PLU code) in featureproducts' DTO shapes
// (ProductInfoResponse, ProductByFilterResponse). It also keeps the stocks per store (dated parts; pieces
// for a piece product, grams for a weighed one, which the app reads as pieces of the product's nominal
// weight) and which products a store does not sell; the other features' stand-ins read and change them
// through ProductBackend.of(store).
package ru.calvotor.darkstore.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class ProductBackend implements BackendServer.Feature {

    /** A package of a product (a box of n pieces) with its own barcodes. */
    record Pack(String id, String name, List<String> barcodes, int coefficient) {
    }

    /**
     * A product; unitCode PIECE (counted) or KILOGRAM (weighed, with a PLU code: its label barcode is
     * prefix (2 digits), code (5), weight in grams (5), a check digit). weightKg is a piece's nominal weight
     * (a weighed product's: one weighed piece's).
     */
    record Product(String id, String name, List<String> barcodes, String unitCode, String pluPrefix,
                   String pluCode, BigDecimal weightKg, String temperatureMode, String nomenclatureCategory,
                   String ageCategory, int expirationDays, String shelveLocation, List<Pack> packages) {
        boolean weighed() {
            return "KILOGRAM".equals(unitCode);
        }
    }

    /** A caliber: the piece product for a weighed product's pieces of minGrams to maxGrams (its parent). */
    record Caliber(String productId, String parentId, int minGrams, int maxGrams) {
    }

    /** A dated part of a store's stock: quantity in pieces, or in grams for a weighed product. */
    record Part(String productionDate, String bestBeforeDate, int quantity) {
    }

    static final String TVERSKAYA = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001";
    static final String LENINSKY = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002";
    static final String YUZHNY = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0003";

    static final String MILK = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0001";
    static final String BREAD = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0002";
    static final String WATER = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0003";
    static final String CHOCOLATE = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0004";
    static final String BANANAS = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0005";
    static final String APPLES = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0006";
    static final String BANANAS_CALIBER = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0007";

    private static final Map<String, Product> PRODUCTS = new LinkedHashMap<>();
    private static final Map<String, Caliber> CALIBERS = new LinkedHashMap<>();

    static {
        product(new Product(MILK, "Молоко 3,2% 930 мл", List.of("4601234000017"), "PIECE", null, null,
                new BigDecimal("0.96"), "COOLING", "FOOD", "NONE", 10, "A-01-02", List.of()));
        product(new Product(BREAD, "Хлеб Бородинский 400 г", List.of("4601234000024"), "PIECE", null, null,
                new BigDecimal("0.4"), "REGULAR", "BAKERY", "NONE", 5, "B-02-01", List.of()));
        product(new Product(WATER, "Вода питьевая негазированная 0,5 л", List.of("4601234000031"), "PIECE",
                null, null, new BigDecimal("0.52"), "REGULAR", "FOOD", "NONE", 365, "C-03-04",
                List.of(new Pack("7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d1003", "Упаковка 12 шт",
                        List.of("4601234000109"), 12))));
        product(new Product(CHOCOLATE, "Шоколад молочный 90 г", List.of("4601234000048"), "PIECE", null, null,
                new BigDecimal("0.09"), "REGULAR", "FOOD", "NONE", 180, "D-01-05", List.of()));
        product(new Product(BANANAS, "Бананы", List.of(), "KILOGRAM", "28", "00101", BigDecimal.ONE, "REGULAR", "FRESH",
                "NONE", 7, "F-01-01", List.of()));
        product(new Product(APPLES, "Яблоки Гала", List.of(), "KILOGRAM", "28", "00102", new BigDecimal("0.5"), "COOLING", "FRESH",
                "NONE", 30, "F-01-02", List.of()));
        product(new Product(BANANAS_CALIBER, "Бананы, 1000-1500 г", List.of(), "PIECE", null, null, new BigDecimal("1.25"),
                "REGULAR", "FRESH", "NONE", 7, "F-01-01", List.of()));
        CALIBERS.put(BANANAS_CALIBER, new Caliber(BANANAS_CALIBER, BANANAS, 1000, 1500));
    }

    /** The products a store does not sell (storeId/productId): the hub's milk. */
    private static final Set<String> NOT_FOR_SALE = Set.of(LENINSKY + "/" + MILK);

    private static void product(Product p) {
        PRODUCTS.put(p.id(), p);
    }

    /** The stand-in of each seeded backend (one per reset), so that the features share its stocks. */
    private static final Map<StoreBackend, ProductBackend> INSTANCES = new WeakHashMap<>();

    /** storeId -> productId -> dated parts. */
    private final Map<String, Map<String, List<Part>>> stocks = new LinkedHashMap<>();

    private ProductBackend() {
        stock(TVERSKAYA, MILK, 4, 10, 6, 14);
        stock(TVERSKAYA, BREAD, 1, 8);
        stock(TVERSKAYA, WATER, 60, 48);
        stock(TVERSKAYA, CHOCOLATE, 30, 15);
        stock(TVERSKAYA, BANANAS, 2, 12000);
        stock(TVERSKAYA, APPLES, 5, 6000);
        stock(LENINSKY, MILK, 3, 10);
        stock(LENINSKY, WATER, 40, 20);
        stock(LENINSKY, BANANAS, 1, 5000);
        stock(YUZHNY, MILK, 2, 100);
        stock(YUZHNY, WATER, 20, 240);
        stock(YUZHNY, CHOCOLATE, 10, 60);
        stock(YUZHNY, BANANAS, 1, 30000);
        stock(YUZHNY, APPLES, 3, 20000);
    }

    /** Seeds parts given as (days since production, quantity) pairs; best before by the product's expiration. */
    private void stock(String storeId, String productId, int... daysAgoAndQuantity) {
        Product p = PRODUCTS.get(productId);
        List<Part> parts = stocks.computeIfAbsent(storeId, s -> new LinkedHashMap<>())
                .computeIfAbsent(productId, id -> new ArrayList<>());
        for (int i = 0; i < daysAgoAndQuantity.length; i += 2) {
            LocalDate made = LocalDate.now().minusDays(daysAgoAndQuantity[i]);
            parts.add(new Part(made.toString(), made.plusDays(p.expirationDays()).toString(), daysAgoAndQuantity[i + 1]));
        }
    }

    /** The catalogue of a seeded backend: the same instance for every feature built on that store. */
    static synchronized ProductBackend of(StoreBackend store) {
        return INSTANCES.computeIfAbsent(store, s -> new ProductBackend());
    }

    // ---- the catalogue, for the other features' stand-ins ----------------------------------

    static Product byId(String productId) {
        return productId == null ? null : PRODUCTS.get(productId);
    }

    static List<Product> all() {
        return List.copyOf(PRODUCTS.values());
    }

    /** A stock as the app reads it: pieces, a weighed product's grams as pieces of its nominal weight (rounded up). */
    static int pieces(String productId, int quantity) {
        Product p = PRODUCTS.get(productId);
        return p.weighed() ? new BigDecimal(quantity).divide(p.weightKg().movePointRight(3), 0, RoundingMode.UP).intValue() : quantity;
    }

    static boolean forSale(String storeId, String productId) {
        return !NOT_FOR_SALE.contains(storeId + "/" + productId);
    }

    /** The caliber of a weighed product for a piece of this weight, else null. */
    static Product caliber(String weighedId, int grams) {
        for (Caliber c : CALIBERS.values()) {
            if (c.parentId().equals(weighedId) && c.minGrams() <= grams && grams <= c.maxGrams()) return PRODUCTS.get(c.productId());
        }
        return null;
    }

    /** A product by its own barcode, a package's barcode or a weighed product's label barcode; else null. */
    static Product byBarcode(String barcode) {
        if (barcode == null) return null;
        for (Product p : PRODUCTS.values()) {
            if (p.barcodes().contains(barcode)) return p;
            for (Pack k : p.packages()) if (k.barcodes().contains(barcode)) return p;
            if (p.weighed() && barcode.length() == 13 && barcode.startsWith(p.pluPrefix() + p.pluCode())) return p;
        }
        return null;
    }

    /** The weight in grams a weighed product's label barcode carries, else null. */
    static Integer labelGrams(String barcode) {
        Product p = byBarcode(barcode);
        return p != null && p.weighed() && !p.barcodes().contains(barcode) ? Integer.valueOf(barcode.substring(7, 12)) : null;
    }

    /** A weighed product's label barcode for a weight in grams (EAN-13 with its check digit). */
    static String labelBarcode(String productId, int grams) {
        Product p = PRODUCTS.get(productId);
        String digits = p.pluPrefix() + p.pluCode() + String.format(Locale.ROOT, "%05d", grams);
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return digits + (10 - sum % 10) % 10;
    }

    /** The product as ProductInfoResponse. */
    static JsonObject json(Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.id());
        o.addProperty("name", p.name());
        o.add("photo", JsonNull.INSTANCE);
        JsonObject expiration = new JsonObject();
        expiration.addProperty("expirationPeriodDays", p.expirationDays());
        o.add("expiration", expiration);
        JsonObject measurements = new JsonObject();
        if (p.weightKg() == null) {
            measurements.add("weight", JsonNull.INSTANCE);
        } else {
            JsonObject weight = new JsonObject();
            weight.addProperty("value", p.weightKg());
            weight.addProperty("unit", "KILOGRAMS");
            measurements.add("weight", weight);
        }
        o.add("measurements", measurements);
        o.add("barcodes", strings(p.barcodes()));
        o.addProperty("temperatureMode", p.temperatureMode());
        o.addProperty("unitCode", p.unitCode());
        o.addProperty("isMarked", false);
        o.addProperty("isPartner", false);
        o.addProperty("nomenclatureCategory", p.nomenclatureCategory());
        JsonArray plu = new JsonArray();
        if (p.weighed()) {
            JsonObject c = new JsonObject();
            c.addProperty("prefix", p.pluPrefix());
            c.addProperty("code", p.pluCode());
            plu.add(c);
        }
        o.add("pluCodes", plu);
        o.addProperty("ageCategory", p.ageCategory());
        JsonArray packages = new JsonArray();
        for (Pack k : p.packages()) {
            JsonObject j = new JsonObject();
            j.addProperty("id", k.id());
            j.addProperty("name", k.name());
            j.add("barcodes", strings(k.barcodes()));
            j.addProperty("coefficient", k.coefficient());
            packages.add(j);
        }
        o.add("packages", packages);
        o.addProperty("parentId", CALIBERS.containsKey(p.id()) ? CALIBERS.get(p.id()).parentId() : null);
        o.addProperty("isResponsibleStorage", false);
        o.addProperty("shelveLocation", p.shelveLocation());
        return o;
    }

    // ---- the stocks per store --------------------------------------------------------------

    /** A store's stock of a product: its dated parts, oldest first (a copy; empty when none). */
    synchronized List<Part> stock(String storeId, String productId) {
        return List.copyOf(stocks.getOrDefault(storeId, Map.of()).getOrDefault(productId, List.of()));
    }

    /** A store's whole stock of a product (pieces, or grams for a weighed product). */
    synchronized int quantity(String storeId, String productId) {
        return stock(storeId, productId).stream().mapToInt(Part::quantity).sum();
    }

    /**
     * Takes an amount out of a store's stock, from the part of these dates when given (non-null), else
     * from the oldest parts on; false, and nothing taken, when the stock holds less.
     */
    synchronized boolean take(String storeId, String productId, String productionDate, String bestBeforeDate, int amount) {
        List<Part> parts = stocks.getOrDefault(storeId, Map.of()).getOrDefault(productId, List.of());
        int available = 0;
        for (Part p : parts) if (matches(p, productionDate, bestBeforeDate)) available += p.quantity();
        if (amount > available) return false;
        for (int i = 0; i < parts.size() && amount > 0; i++) {
            Part p = parts.get(i);
            if (!matches(p, productionDate, bestBeforeDate)) continue;
            int taken = Math.min(amount, p.quantity());
            parts.set(i, new Part(p.productionDate(), p.bestBeforeDate(), p.quantity() - taken));
            amount -= taken;
        }
        parts.removeIf(p -> p.quantity() == 0);
        return true;
    }

    /** Adds an amount to a store's stock, to the part of these dates (made when missing). */
    synchronized void put(String storeId, String productId, String productionDate, String bestBeforeDate, int amount) {
        List<Part> parts = stocks.computeIfAbsent(storeId, s -> new LinkedHashMap<>())
                .computeIfAbsent(productId, id -> new ArrayList<>());
        for (int i = 0; i < parts.size(); i++) {
            Part p = parts.get(i);
            if (matches(p, productionDate, bestBeforeDate)) {
                parts.set(i, new Part(p.productionDate(), p.bestBeforeDate(), p.quantity() + amount));
                return;
            }
        }
        parts.add(new Part(productionDate, bestBeforeDate, amount));
    }

    private static boolean matches(Part p, String productionDate, String bestBeforeDate) {
        return (productionDate == null || productionDate.equals(p.productionDate()))
                && (bestBeforeDate == null || bestBeforeDate.equals(p.bestBeforeDate()));
    }

    // ---- ProductApi ------------------------------------------------------------------------

    @Override
    public StoreBackend.Reply answer(String method, String path, String profileId, JsonElement body) {
        if (!method.equals("POST") || !body.isJsonObject()) return null;
        switch (path) {
            case BackendServer.DMS + "products/by-filter": return byFilter(body.getAsJsonObject());
            case BackendServer.DMS + "products/by-ids": return byIds(body.getAsJsonObject());
            default: return null;
        }
    }

    /** The products matching every criterion the filter gives, a page of them (limit, offset) and the total. */
    private static StoreBackend.Reply byFilter(JsonObject request) {
        JsonObject filter = request.has("filter") && request.get("filter").isJsonObject()
                ? request.getAsJsonObject("filter") : new JsonObject();
        String barcode = str(filter, "productBarcode");
        String packageBarcode = str(filter, "packageBarcode");
        String phrase = str(filter, "productNamePhrase");
        JsonArray plu = filter.has("pluCodes") && filter.get("pluCodes").isJsonArray()
                ? filter.getAsJsonArray("pluCodes") : new JsonArray();
        List<Product> found = new ArrayList<>();
        for (Product p : PRODUCTS.values()) {
            if (barcode != null && !p.barcodes().contains(barcode)) continue;
            if (packageBarcode != null && p.packages().stream().noneMatch(k -> k.barcodes().contains(packageBarcode))) continue;
            if (phrase != null && !p.name().toLowerCase(Locale.ROOT).contains(phrase.trim().toLowerCase(Locale.ROOT))) continue;
            if (!plu.isEmpty() && !hasPlu(p, plu)) continue;
            found.add(p);
        }
        int offset = request.has("offset") && !request.get("offset").isJsonNull() ? request.get("offset").getAsInt() : 0;
        int limit = request.has("limit") && !request.get("limit").isJsonNull() ? request.get("limit").getAsInt() : found.size();
        JsonArray data = new JsonArray();
        for (int i = Math.max(offset, 0); i < found.size() && i < offset + limit; i++) data.add(json(found.get(i)));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", found.size());
        return StoreBackend.ok(o);
    }

    private static boolean hasPlu(Product p, JsonArray plu) {
        for (JsonElement e : plu) {
            JsonObject c = e.getAsJsonObject();
            if (p.weighed() && p.pluCode().equals(str(c, "code"))
                    && (str(c, "prefix") == null || p.pluPrefix().equals(str(c, "prefix")))) return true;
        }
        return false;
    }

    /** The known products among the ids, in the order asked. */
    private static StoreBackend.Reply byIds(JsonObject request) {
        JsonArray out = new JsonArray();
        if (request.has("productIds") && request.get("productIds").isJsonArray()) {
            for (JsonElement id : request.getAsJsonArray("productIds")) {
                Product p = PRODUCTS.get(id.getAsString());
                if (p != null) out.add(json(p));
            }
        }
        return StoreBackend.ok(out);
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private static String str(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
