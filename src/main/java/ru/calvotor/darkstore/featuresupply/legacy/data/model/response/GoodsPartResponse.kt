/*
 * One indexed part of a goods item, with its dates, its in-progress, accepted and defective
 * quantities, and weight lists.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

import java.math.BigDecimal

data class GoodsPartResponse(
    val partIndex: Int,
    var productionDate: String?,
    var bestBeforeDate: String?,
    var inProgressQuantity: BigDecimal,
    var acceptedQuantity: BigDecimal,
    val inProgressWeights: List<BigDecimal>,
    val defectiveQuantity: BigDecimal?,
    val defectiveWeights: List<BigDecimal>?,
)
