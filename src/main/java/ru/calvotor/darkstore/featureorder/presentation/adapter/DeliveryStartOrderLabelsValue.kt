/*
 * Pairs product nomenclature categories with a weight in kilograms, kept as BigDecimal so decimal
 * values stay exact.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import java.math.BigDecimal

import ru.calvotor.darkstore.featureorder.domain.model.order.ProductNomenclatureCategory

data class DeliveryStartOrderLabelsValue(
    val categories: List<ProductNomenclatureCategory>,
    val weightInKilograms: BigDecimal
)
