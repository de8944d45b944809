/*
 * Describes one packed item; actual and expected quantities are separate integers so they can be
 * compared, and barcode and cell number may be null.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderPackageItemResponse(
    val barcode: String?,
    val displayId: String,
    val itemId: String,
    val quantityActual: Int,
    val quantityExpected: Int,
    val temperatureMode: String,
    val cellNumber: String?,
)
