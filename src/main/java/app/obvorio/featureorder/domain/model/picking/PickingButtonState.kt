/*
 * Pairs a picking step button type with forward and back enabled flags; forward defaults to
 * enabled, back to disabled.
 */
package app.obvorio.featureorder.domain.model.picking

class PickingButtonState(
    val type: PickingButtonType,
    val nextEnabled: Boolean = true,
    val prevEnabled: Boolean = false,
) {
    enum class PickingButtonType {
        BNT_PICKING_START,
        BTN_PICKING_CROSS_DOCKING_FINISH,
        BTN_PICKING_BOXING,
        BTN_PICKING_BOXING_FINISH,
        BTN_PICKING_DONE,
    }


}
