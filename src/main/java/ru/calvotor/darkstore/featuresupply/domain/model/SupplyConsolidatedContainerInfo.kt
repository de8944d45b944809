/*
 * Parcelable snapshot of a consolidated container. The planned accounted quantity is always
 * present, while the accounted, returned and total-return counts may be null.
 */
package ru.calvotor.darkstore.featuresupply.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyConsolidatedContainerInfo(
    val accountedQuantityPlan: Int,
    val accountedQuantity: Int?,
    val returnedQuantity: Int?,
    val totalReturnQuantity: Int?,
    val isSent: Boolean,
    val allowedEditingTaskTime: Long
) : Parcelable
