package ru.calvotor.darkstore.featureparcelplacement.presentation.model

/**
 * Состояния оповещений
 */
enum class SnackbarState {
    /** Не найден баркод */
    BARCODE_NOT_FOUND,

    /** Необходимо начать выполнение задачи */
    NEED_START_TASK,

    /** Посылка не размещена */
    PARCEL_UNPLACED,

    /** Необходимо сканировать посылку */
    NEED_SCAN_PARCEL;

    /** Упаковать состояние в bundle с аргументами */
    fun pack(exception: Exception? = null, extra: String? = null) =
        SnackbarStateBundle(this, exception, extra)
}
