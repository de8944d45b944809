/*
 * Holds a package barcode plus a cell number that may be null.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class DeliveryOrderPackageAcceptRequest(
    val barcode: String,
    val cellNumber: String?
)
