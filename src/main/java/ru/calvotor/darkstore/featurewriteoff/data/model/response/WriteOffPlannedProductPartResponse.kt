/*
 * Describes one planned batch: a quantity with production and best-before date strings.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffPlannedProductPartResponse(
    val plannedQuantity: Int,
    val productionDate: String,
    val bestBeforeDate: String,
)
