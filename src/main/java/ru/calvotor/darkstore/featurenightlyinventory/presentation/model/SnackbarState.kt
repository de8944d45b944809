package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

/**
 * Snackbar events.
 */
enum class SnackbarState {

    /** "Начните ревизию" */
    TASK_MUST_BE_RUNNING,

    USER_ALREADY_HAS_TASK,

    /** Не распознан баркод*/
    BARCODE_NOT_FOUND,

    USER_MISMATCH,

    /** Не удалось задать/изменить баркод товара*/
    BARCODE_UNKNOWN,

    /** Snackbar для сообщения об ошибках ввода.*/
    FIX_INPUT_ERRORS,

    /**"Ревизия успешно начата"*/
    TASK_STARTED,

    /**
    Товары для проведения инвентаризации не найдены
     */
    NO_PRODUCTS_TO_INVENTORY_FOUND_IN_TASK,

    /** Категория товара не найдена.*/
    PRODUCT_CATEGORY_IS_ABSENT,

    PRODUCT_CATEGORY_IS_ABSENT_REVIZOR,

    /** при попытке отредактировать/удалить в итерации товар, не принадлежащий этой итерации. */
    PRODUCT_NOT_FOUND_IN_ITERATION,

    NO_DISCREPANCY_FOUND,

    DISCREPANCY_CATEGORY_FORBIDDEN_FOR_NIGHTLY_REVISION,

    INVALID_ITERATION_STATUS,

    CATEGORY_FORBIDDEN_FOR_NIGHTLY_REVISION,

    /**для ошибки при пересчете всего блока*/
    NEED_RECOUNT_ALL_PRODUCTS;

    /**
     * Wraps this event in a SnackbarStateBundle. The exception and the extra text are optional and
     * default to null, so a plain call such as TASK_STARTED.pack() carries only the event.
     */
    fun pack(
        exception: Exception? = null,
        extra: String? = null
    ): SnackbarStateBundle {
        // Each call builds a new bundle. Two calls with the same arguments give equal data-class
        // instances.
        return SnackbarStateBundle(
            event = this,
            exception = exception,
            extra = extra
        )
    }
}
