package ru.calvotor.darkstore.featureorder.domain.model.picking

/**
 * Состояние отображения кнопок во фрагментах экрана сборки
 * @param type - тип кнопки
 * @param nextEnabled - видимость/доступность первой кнопки
 * @param prevEnabled - видимость/доступность второй кнопки
 */
data class PickingButtonState(
    val type: PickingButtonType,
    val nextEnabled: Boolean = true,
    val prevEnabled: Boolean = false
) {
    /**
     * Each constant selects which button layout the picking fragments show; nextEnabled and
     * prevEnabled then toggle its first and second buttons.
     */
    enum class PickingButtonType {
        BNT_PICKING_START, // "начать сборку"
        BTN_PICKING_CROSS_DOCKING_FINISH, // "перемещение завершено"
        BTN_PICKING_BOXING,
        BTN_PICKING_PARTNER_BARCODE_SCAN, // "сканер ШК От партнера"
        BTN_PICKING_BOXING_FINISH, // "завершить"
        BTN_PICKING_DONE // "сборка завершена"
    }
}
