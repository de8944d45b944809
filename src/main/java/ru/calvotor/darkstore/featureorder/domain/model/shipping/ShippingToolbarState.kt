/*
 * Toolbar state for shipping: a toolbar kind plus a nullable date value.
 */
package ru.calvotor.darkstore.featureorder.domain.model.shipping

import java.util.Date

/**
 * Состояния шапки (toolbar)
 */
data class ShippingToolbarState (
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
