/*
 * Describes toolbar display: one of four toolbar kinds and an optional date to show.
 */
package app.obvorio.featureorder.domain.model.delivery

import java.util.Date

class DeliveryToolbarState(
    val type: DeliveryToolbarType,
    val dateValue: Date?
) {
    enum class DeliveryToolbarType {
        TLBR_DELIVERY_DEFAULT, TLBR_DELIVERY_PENDING, TLBR_DELIVERY_IN_PROGRESS, TLBR_DELIVERY_POST_PROCESSING
    }
}
