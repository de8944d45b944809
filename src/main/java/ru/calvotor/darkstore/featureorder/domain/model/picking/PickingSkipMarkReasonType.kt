package ru.calvotor.darkstore.featureorder.domain.model.picking

/**
 * Тип причины пропуска сканирования маркировки
 * @param NOT_MARKED_ITEMS - причины для строк не из маркировочного списка
 * @param MARKED_ITEMS - причины для строк из маркировочного списка
 */
enum class PickingSkipMarkReasonType {
    NOT_MARKED_ITEMS,
    MARKED_ITEMS,
    /**
     * Code that matches on this enum must handle UNKNOWN as well as both list types.
     */
    UNKNOWN
}
