/*
 * Identifies a supplied product by its id, together with a package id that may be null.
 */
package ru.calvotor.darkstore.featuresupply.domain.model

data class SupplyProductIdentifier(
    val productId: String,
    val packageId: String?,
) {
    companion object {
        const val BARCODE_GS1_START_LENGTH = 16
    }
}
