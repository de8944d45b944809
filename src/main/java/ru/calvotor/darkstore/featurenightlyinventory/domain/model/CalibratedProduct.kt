/*
 * Groups a weighting product id with the calibers listed under it.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class CalibratedProduct(
    val weightingProductId: String,
    val calibers: List<Caliber>,
)
