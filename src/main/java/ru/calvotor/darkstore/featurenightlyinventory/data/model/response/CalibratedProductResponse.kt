/*
 * Pairs a weighting product id with the calibers returned for it.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class CalibratedProductResponse(
    val weightingProductId: String,
    val calibers: List<CaliberResponse>
)
