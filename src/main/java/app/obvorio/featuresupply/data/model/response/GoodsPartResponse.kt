/*
 * Describes one goods part by its index; dates are nullable strings, and dates and quantities are
 * var, so they can be reassigned after creation.
 */
package app.obvorio.featuresupply.data.model.response

import java.math.BigDecimal

data class GoodsPartResponse(
    val partIndex: Int,
    var productionDate: String?,
    var bestBeforeDate: String?,
    var inProgressQuantity: BigDecimal,
    var acceptedQuantity: BigDecimal,
    val inProgressWeights:List<BigDecimal>,

    )
