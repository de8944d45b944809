/*
 * Holds which delivery-flow button to show and whether its back and forward actions are enabled.
 * Forward is enabled by default, so a caller must pass false to disable it.
 */
package ru.calvotor.darkstore.featureorder.domain.model.delivery

data class DeliveryButtonState(
  val type: DeliveryButtonType,
  val prevEnabled: Boolean,
  val nextEnabled: Boolean = true
) {
  enum class DeliveryButtonType {
    BTN_DELIVERY_START,
    BTN_DELIVERY_TYPE,
    BTN_DELIVERY_ADDRESS,
    BTN_DELIVERY_PICKUP_ADDRESS,
    BTN_DELIVERY_CUSTOMER,
    BTN_DELIVERY_PACKAGES_LIST,
    BTN_DELIVERY_PICKUP_CODE,
    BTN_DELIVERY_PICKUP_SCAN,
    BTN_DELIVERY_CUSTOMER_CONFIRMATION,
    BTN_DELIVERY_CODE,
    BTN_DELIVERY_FINISH,
    BTN_DELIVERY_FINISH_SLIDE,
    BTN_DELIVERY_PICKUP_FINISH_SLIDE,
    BTN_DELIVERY_POST_PROCESSING_SLIDE,
    BTN_DELIVERY_DONE
  }
}
