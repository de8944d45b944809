/*
 * Pairs the shipping step an action button belongs to with its back and forward flags; forward
 * stays enabled unless a caller passes false.
 */
package ru.calvotor.darkstore.featureorder.domain.model.shipping

data class ShippingButtonState(
    val type: ShippingButtonType,
    val prevEnabled: Boolean,
    val nextEnabled: Boolean = true,
) {
    enum class ShippingButtonType {
        BTN_SHIPPING_START,
        BTN_SHIPPING_ADDRESS,
        BTN_SHIPPING_CUSTOMER,
        BTN_SHIPPING_FINISH,
        BTN_SHIPPING_POST_PROCESSING_SLIDE,
        BTN_SHIPPING_DONE,
    }
}
