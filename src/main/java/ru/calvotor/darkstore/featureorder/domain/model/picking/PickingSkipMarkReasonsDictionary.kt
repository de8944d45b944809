package ru.calvotor.darkstore.featureorder.domain.model.picking

/**
 * Словарь причин пропуска сканирования маркировки
 * @param map - причины по типу строки (из маркировочного списка или нет)
 */
data class PickingSkipMarkReasonsDictionary(
    val map: Map<PickingSkipMarkReasonType, List<PickingSkipMarkReason>>
)
