/*
 * Pairs a hub picking button type with next and previous enabled flags; by default next is enabled
 * and previous is disabled.
 */
package app.obvorio.featureorder.domain.model.hub_picking

class HubPickingButtonState(
  val type: HubPickingButtonType,
  val nextEnabled: Boolean = true,
  val prevEnabled: Boolean = false,
) {

  enum class HubPickingButtonType {
    BTN_HUB_PICKING_START,
    BTN_HUB_PICKING_BOXING,
    BTN_HUB_PICKING_BAGS,
    BTN_HUB_PICKING_FINISH,
    BTN_HUB_PICKING_DONE,
  }

}
