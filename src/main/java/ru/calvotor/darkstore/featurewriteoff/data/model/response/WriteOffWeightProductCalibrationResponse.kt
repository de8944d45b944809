/*
 * Data holder carrying the one caliber product id for a weight product calibration.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffWeightProductCalibrationResponse(
    val caliberProductId: String
)
