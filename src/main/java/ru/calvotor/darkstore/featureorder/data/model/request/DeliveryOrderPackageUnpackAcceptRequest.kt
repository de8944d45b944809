/*
 * Same shape as the accept request: barcode plus a nullable cell number.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class DeliveryOrderPackageUnpackAcceptRequest(
    val barcode: String,
    val cellNumber: String?
)
