package ru.calvotor.darkstore.featureshipment.presentation.model

/**
 * Состояния снэкбара
 */
enum class SnackbarState {

    /** Код неизвестен / фронт не умеет работать с этим форматом */
    BARCODE_UNKNOWN,

    /** У задания на выкладку есть ответственный */
    TASK_HAVE_A_RESPONSIBLE,

    /** Пользователь уже назначен на другое задание */
    USER_ALREADY_HAS_TASK,

    /** Указанных партий недостаточно на стоке */
    PRODUCT_UNLOCK_PART_DATES,

    /** Сток полностью отсутствует и не может быть разблокирован */
    PRODUCT_OUT_OF_STOCKS,

    /** Разблокировали сток, но больше не хватает */
    PRODUCT_STOCKS_CHANGED,

    /** Разблокировали сток части, но ценовой вес получился больше требуемого */
    PRODUCT_WEIGHT_EXCESS_ON_STOCKS,

    /** Не поддерживаемый для выкладки продукт (предзаказ или упакованная позиция) */
    UNSUPPORTED_PRODUCT,

    /** Неизвестная ошибка при работе со сканером */
    SOMETHING_WENT_WRONG, ;

    /**
     * Wraps this state with an optional exception and extra text into a bundle. The bundle's event
     * is always this state.
     */
    fun pack(
        exception: Exception? = null,
        extra: String? = null
    ) = SnackbarStateBundle(this, exception, extra)
}
