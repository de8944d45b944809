/*
 * Pairs a list of nomenclature categories with a weight held as a BigDecimal, so decimal values
 * stay exact.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.ProductNomenclatureCategory
import java.math.BigDecimal

data class DeliveryStartOrderLabelsValue(
    val categories: List<ProductNomenclatureCategory>,
    val weightInKilograms: BigDecimal
)
