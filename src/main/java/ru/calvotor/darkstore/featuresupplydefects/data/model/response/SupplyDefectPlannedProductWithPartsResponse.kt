/*
 * Planned product given as its id and a list of part entries.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.response

data class SupplyDefectPlannedProductWithPartsResponse(
    val productId: String,
    val parts: List<SupplyDefectProductPartResponse>
)
