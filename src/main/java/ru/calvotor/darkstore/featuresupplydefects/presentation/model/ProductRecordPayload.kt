/*
 * Internal, non-parcelable grouping of a supply defect task, its list of product parts, and a
 * product id string.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.model

import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask

internal data class ProductRecordPayload(
    val supplyDefectTask: SupplyDefectTask,
    val productParts: List<SupplyDefectProductPart>,
    val productId: String
)
