/*
 * Describes the hub picking action button: which step it represents, and whether next (on by
 * default) and previous (off by default) are enabled.
 */
package ru.calvotor.darkstore.featureorder.domain.model.hubpicking

data class HubPickingButtonState(
    val type: HubPickingButtonType,
    val nextEnabled: Boolean = true,
    val prevEnabled: Boolean = false,
) {
    enum class HubPickingButtonType {
        BTN_HUB_PICKING_START,
        BTN_HUB_PICKING_BOXING,
        BTN_HUB_PICKING_BAGS,
        BTN_HUB_PICKING_FINISH,
        BTN_HUB_PICKING_DONE
    }
}
