package ru.calvotor.darkstore.featureorder.domain.model.order

/**
 * UNKNOWN is a separate case; handle it explicitly when branching on category.
 */
enum class ProductNomenclatureCategory {
    FOOD,       // Продукты
    NONEFOOD,   // Непищевые товары
    DROGERIE,   // Бытовая химия
    KITCHEN,    // Кухня
    FARM,
    FRESH,      // Фреш
    UNKNOWN
}
