/*
 * Describes one shipment task: where it goes, who owns it, its status, its product lines, and
 * flags for which actions it allows.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

import java.util.Date
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

data class ShipmentTask(
    val taskId: String,
    val recipientStore: Warehouse?,
    val taskNumber: String,
    val createdAt: Date,
    val responsibleUser: UserProfile,
    val status: ShipmentTaskStatus,
    val products: List<ShipmentProduct>,
    val cancellable: Boolean,
    val preparableForShipment: Boolean,
    val shippable: Boolean,
    val deletable: Boolean
) {
    /**
     * Both counts are worked out again on each read. Two products with actual quantities 2 and 3
     * give itemCount 5 and skuCount 2, and an empty list gives 0 for each.
     */
    val itemCount get() = products.map { it.actualQuantity }.sum()
    val skuCount get() = products.size
}
