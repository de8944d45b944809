/*
 * Pairs a BigDecimal quantity with the ProductInfo it applies to, keeping exact decimal precision.
 */
package app.obvorio.featuresupply.domain.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import java.math.BigDecimal

data class ProductQuantity(
    val quantity: BigDecimal,
    val productInfo: ProductInfo
)
