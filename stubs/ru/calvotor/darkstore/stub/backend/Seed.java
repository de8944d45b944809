// Stand-in for the store's backend, its seed data: the stores (warehouses) and the employees who can
// log in, with their phones, passwords and roles. The store's real backend can't be reached from here;
// README names these accounts.
package ru.calvotor.darkstore.stub.backend;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Seed {

    private Seed() {
    }

    /** A store (a dark store or an inventory warehouse) with its per-store settings. */
    record Store(
            String id,
            String name,
            float latitude,
            float longitude,
            String phone,
            String routeDescription,
            String category,
            String status,
            boolean hub,
            List<String> features,
            BigDecimal displayLevelInKilograms,
            BigDecimal warningLevelInKilograms,
            boolean hasPickup,
            Float pickingSpeedGoal) {
    }

    /** An employee: the phone is the login (+7 and ten digits), roles as the app's ProfileRole names. */
    record Employee(
            String profileId,
            String fullName,
            String phone,
            String password,
            String storeId,
            List<String> roles) {
    }

    /** The permissions a shift opened in a role carries (the app's ProfilePermission names). */
    enum Permission { PICKING, DELIVERY, HUB_DELIVERY, MANAGEMENT, RECEIVING, GOODS_OPERATIONS }

    static final Map<String, Store> STORES = new LinkedHashMap<>();
    static final Map<String, Employee> EMPLOYEES = new LinkedHashMap<>();

    static {
        store(new Store("5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", "Даркстор Тверская, 12", 55.7653f, 37.6050f,
                "+74950010001", "Вход со двора, вторая дверь справа", "DARKSTORE", "ACTIVE", false,
                List.of("DISPLAY_ORDER_WEIGHT", "FETCH_GEOLOCATION", "CALCULATE_STATISTICS", "DMS_EVALUATION_SUPPLY_DISPLAYED",
                        "TTN_PHOTO_ENABLED"),
                new BigDecimal("10"), new BigDecimal("15.5"), true, 120f));
        store(new Store("5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002", "Хаб Ленинский проспект, 45", 55.7080f, 37.5850f,
                "+74950010002", "Ворота 3, погрузочная рампа", "DARKSTORE", "ACTIVE", true,
                List.of("DISPLAY_ORDER_WEIGHT", "HIDE_ACCEPTANCE_TAB", "DMS_NOT_FOR_SALE_ICON_ENABLED"),
                new BigDecimal("12"), new BigDecimal("20"), false, null));
        store(new Store("5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0003", "Склад инвентаризации Южный", 55.6120f, 37.6080f,
                "+74950010003", "Проходная №1", "INVENTORY_WAREHOUSE", "ACTIVE", false,
                List.of(), new BigDecimal("10"), new BigDecimal("15"), false, null));

        // Delivery and order control (ids ...0030-0039): a forwarder who also delivers, a courier on a run.
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0030", "Зайцев Кирилл Романович", "+79030000030",
                "kirill2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002", List.of("FORWARDER")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0031", "Орлова Светлана Денисовна", "+79030000031",
                "sveta2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("DELIVERYMAN")));

        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0001", "Иванова Анна Сергеевна", "+79001112233",
                "anna2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("PICKER", "GOODS_MANAGER")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0002", "Петров Олег Викторович", "+79002223344",
                "oleg2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("DELIVERYMAN")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0003", "Смирнов Дмитрий Ильич", "+79003334455",
                "dima2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002", List.of("DARKSTORE_ADMIN", "FORWARDER")));
        // One employee per role (ids ...0010-0019), for the main menu each kind of shift shows.
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0010", "Кузнецова Мария Павловна", "+79010000010",
                "maria2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("PICKER")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0011", "Соколов Игорь Андреевич", "+79010000011",
                "igor2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("GOODS_MANAGER")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0012", "Морозова Елена Викторовна", "+79010000012",
                "elena2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("DARKSTORE_ADMIN")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0013", "Волков Артём Сергеевич", "+79010000013",
                "artem2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002", List.of("FORWARDER")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0014", "Лебедев Никита Олегович", "+79010000014",
                "nikita2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("DELIVERYMAN")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0015", "Новикова Ольга Игоревна", "+79010000015",
                "olga2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("KITCHEN_OPERATOR")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0016", "Фёдоров Павел Ильич", "+79010000016",
                "pavel2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("SENIOR_KITCHEN_OPERATOR")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0017", "Козлова Ирина Михайловна", "+79010000017",
                "irina2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("STORE_REVIEWER")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0018", "Попов Сергей Николаевич", "+79010000018",
                "sergey2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("REVISOR_COUNTER")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0019", "Васильева Татьяна Юрьевна", "+79010000019",
                "tanya2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("COUNTER")));
        // The assignments' responsibles (AssignmentBackend): Кузнецов of Тверская, Соколова of the hub.
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0040", "Кузнецов Артём Павлович", "+79040000040",
                "artem2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001", List.of("PICKER")));
        employee(new Employee("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0041", "Соколова Мария Андреевна", "+79040000041",
                "sokol2024", "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002", List.of("PICKER", "GOODS_MANAGER")));
    }

    private static void store(Store s) {
        STORES.put(s.id(), s);
    }

    private static void employee(Employee e) {
        EMPLOYEES.put(e.profileId(), e);
    }

    /**
     * What the main menu reads: picking (and acceptance), delivery (shown disabled to an admin and a goods
     * manager), hub delivery, management (self-pickup, admin orders, assignments), receiving (supply), goods
     * operations (write-off, shipment); counters get the nightly inventory whatever they carry.
     */
    static Set<Permission> permissions(String role) {
        switch (role) {
            case "PICKER":
            case "KITCHEN_OPERATOR":
            case "SENIOR_KITCHEN_OPERATOR":
                return EnumSet.of(Permission.PICKING);
            case "GOODS_MANAGER":
                return EnumSet.of(Permission.PICKING, Permission.DELIVERY, Permission.RECEIVING,
                        Permission.GOODS_OPERATIONS);
            case "DELIVERYMAN":
                return EnumSet.of(Permission.DELIVERY);
            case "FORWARDER":
                return EnumSet.of(Permission.HUB_DELIVERY, Permission.DELIVERY);
            case "DARKSTORE_ADMIN":
                return EnumSet.allOf(Permission.class);
            case "STORE_REVIEWER":
            case "REVISOR_COUNTER":
            case "COUNTER":
                return EnumSet.of(Permission.GOODS_OPERATIONS);
            default:
                return EnumSet.noneOf(Permission.class);
        }
    }
}
