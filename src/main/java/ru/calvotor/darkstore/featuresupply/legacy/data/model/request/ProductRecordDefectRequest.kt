/*
 * Links a defect UUID to a product id and the amount found defective, kept as a BigDecimal.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.request

import java.math.BigDecimal
import java.util.UUID

internal data class ProductRecordDefectRequest(
    val defectId: UUID,
    val productId: String,
    val withDefectedQuantity: BigDecimal
)
