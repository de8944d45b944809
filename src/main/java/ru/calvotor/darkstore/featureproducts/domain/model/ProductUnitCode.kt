package ru.calvotor.darkstore.featureproducts.domain.model

/**
 * Units a product quantity can carry: three mass units, two volume units, PIECE for counted items,
 * and UNKNOWN as a separate value.
 */
enum class ProductUnitCode {

    /**
     * Килограмм
     */
    KILOGRAM,

    /**
     * Грамм
     */
    GRAM,

    /**
     * Миллиграмм
     */
    MILLIGRAM,

    /**
     * Литр
     */
    LITER,

    /**
     * Миллилитр
     */
    MILLILITER,

    /**
     * Кусочек/штучка
     */
    PIECE,

    /**
     * Неизвестно
     */
    UNKNOWN
}
