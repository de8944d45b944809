/*
 * Selects a shipping toolbar variant together with an optional date value.
 */
package app.obvorio.featureorder.domain.model.shipping

import java.util.Date

class ShippingToolbarState(
    val type: ShippingToolbarType,
    val dateValue: Date?
) {
    enum class ShippingToolbarType {
        TLBT_SHIPPING_DEFAULT,
        TLBT_SHIPPING_PENDING,
        TLBT_SHIPPING_IN_PROGRESS,
        TLBT_SHIPPING_POST_PROCESSING
    }
}
