/*
 * Holds a barcode and a cell number, both required and non-null here.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class DeliveryOrderPackageChangeCellNumberRequest(
    val barcode: String,
    val cellNumber: String
)
