/*
 * Product part request data; every field is nullable, and the weights list defaults to null.
 */
package app.obvorio.featuresupply.data.model.request

import java.math.BigDecimal

data class ProductPartRequest(
    val productionDate: String?,
    val bestBeforeDate: String?,
    val inProgressQuantity: BigDecimal?,
    val inProgressWeights: List<BigDecimal>? = null
)
