package ru.calvotor.darkstore.featureparcelplacement.presentation.model

import android.os.Bundle

/**
 * Состояния диалоговых окон
 */
enum class DialogState {
    /** Диалоговое окно: необходимо начать размещение посылок */
    PARCEL_PLACEMENT_NEED_START,

    /** Диалоговое окно: пользователи не совпадают */
    PARCEL_PLACEMENT_USER_MISMATCH,

    /** Диалоговое окно: сбросить изменения или нет */
    PARCEL_PLACEMENT_RESET_CHANGES,

    /** Диалоговое окно: предупреждение об отвязке */
    PARCEL_PLACEMENT_UNBIND_WARNING,

    /** Диалоговое окно: предупреждение о завершении размещения */
    PARCEL_PLACEMENT_COMPLETE_WARNING,

    /** Диалоговое окно: успешное завершение размещения */
    PARCEL_PLACEMENT_COMPLETED,

    /** Диалоговое окно: предупреждение о частичном завершении размещения */
    PARCEL_PLACEMENT_COMPLETE_PARTIAL_WARNING,

    /** Диалоговое окно: задача уже имеет завершённые посылки */
    PARCEL_PLACEMENT_TASK_HAS_COMPLETED_PARCELS,

    /** Диалоговое окно: посылка размещена */
    PARCEL_PLACEMENT_PARCEL_PLACED,

    /** Диалоговое окно: посылка отсутствует */
    PARCEL_PLACEMENT_PARCEL_IS_ABSENT,

    /** Диалоговое окно: посылка уже существует */
    PARCEL_PLACEMENT_PARCEL_ALREADY_EXIST;

    /**
     * Keys for the optional Bundle passed to pack(). The code that fills the payload and the
     * dialog that reads it must use these same strings, or the reader finds no value. Each key
     * starts with "DialogState.", which keeps it apart from other keys in the same Bundle.
     */
    companion object {
        const val KEY_CELL_NUMBER = "DialogState.cellNumber"
        const val KEY_IS_DEFECTIVE = "DialogState.isParcelDefective"
    }

    /** Упаковать состояние в bundle с аргументами */
    fun pack(payload: Bundle? = null) = DialogStateBundle(this, payload)
}
