package ru.calvotor.darkstore.featureorder.domain.model.order

/**
 * Информация о том, нужно ли проверять возраст покупателя при доставке товаров из заказа.
 */
enum class AgeCategory {
    /** Требуется проверка возраста для доставки заказа. */
    OVER_18,

    /** Проверка возраста не требуется. */
    NONE,

    /** Неизвестная категория. */
    UNKNOWN,
}
