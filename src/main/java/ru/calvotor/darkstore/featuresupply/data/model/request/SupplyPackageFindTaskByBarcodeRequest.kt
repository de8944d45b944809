/*
 * Request body that carries a barcode for looking up a task.
 */
package ru.calvotor.darkstore.featuresupply.data.model.request

data class SupplyPackageFindTaskByBarcodeRequest(
    val barcode: String,
)
