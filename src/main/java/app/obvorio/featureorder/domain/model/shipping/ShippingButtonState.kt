/*
 * Pairs a shipping button variant with whether its previous and next actions are enabled; next
 * defaults to enabled.
 */
package app.obvorio.featureorder.domain.model.shipping

class ShippingButtonState(
    val type: ShippingButtonType,
    val prevEnabled: Boolean,
    val nextEnabled: Boolean = true
) {
    enum class ShippingButtonType {
        BTN_SHIPPING_START,
        BTN_SHIPPING_ADDRESS,
        BTN_SHIPPING_CUSTOMER,
        BTN_SHIPPING_FINISH,
        BTN_SHIPPING_POST_PROCESSING,
        BTN_SHIPPING_DONE
    }
}
