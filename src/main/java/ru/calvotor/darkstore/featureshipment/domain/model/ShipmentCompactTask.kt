/*
 * Summarises one shipment task: its responsible user, status, and product and item totals.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

data class ShipmentCompactTask(
    val taskId: String,
    val responsibleUser: UserProfile,
    val recipientStore: Warehouse?,
    val status: ShipmentTaskStatus,
    val totalProducts: Int,
    val totalItems: Int
)
