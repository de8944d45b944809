/*
 * Wraps the list of calibrated products as a single value.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NightlyInventoryCalibrateWeightProduct(
    val products: List<CalibratedProduct>,
)
