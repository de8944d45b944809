/*
 * Records one package with a count; barcode may be null.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderHistoryPackageItemResponse(
    val barcode: String?,
    val displayId: String,
    val quantity: Int,
)
