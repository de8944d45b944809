/*
 * Carries the products sent to the repository's calibrateWeightProduct call.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NightlyInventoryWeightProductCalibration(
    val products: List<CalibratingProduct>,
)
