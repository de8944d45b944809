/*
 * Interface for resolving a GS1 barcode string into a supply product identifier.
 */
package ru.calvotor.darkstore.featuresupply.domain

import ru.calvotor.darkstore.featuresupply.domain.model.SupplyProductIdentifier

interface SupplyProductsRepository {
    suspend fun findProductsByBarcodeGS1(barcode: String): SupplyProductIdentifier
}
