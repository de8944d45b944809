/*
 * Describes a delivery action button: the step it belongs to, and whether its back and forward
 * actions are enabled. Forward defaults to true.
 */
package app.obvorio.featureorder.domain.model.delivery

class DeliveryButtonState(
    val type: DeliveryButtonType,
    val prevEnabled: Boolean,
    val nextEnabled: Boolean = true
) {
    enum class DeliveryButtonType {
        BTN_DELIVERY_START, BTN_DELIVERY_TYPE, BTN_DELIVERY_ADDRESS, BTN_DELIVERY_CUSTOMER, BTN_DELIVERY_CUSTOMER_CONFIRMATION, BTN_DELIVERY_CODE, BTN_DELIVERY_PAYMENT, BTN_DELIVERY_FINISH, BTN_DELIVERY_FINISH_SLIDE, BTN_DELIVERY_POST_PROCESSING, BTN_DELIVERY_DONE
    }
}
