/*
 * Recognition result pairing a task barcode with four further string fields, all kept as text
 * rather than numbers.
 */
package app.obvorio.featuresupply.domain.model

import app.obvorio.featuresupply.presentation.model.SupplyTaskBarcode

data class SupplyRecognizedWeightBarcode(
    val supplyTaskBarcode: SupplyTaskBarcode,
    val pluCode: String,
    val prefix: String,
    val productCode: String,
    val weightItem: String
) : SupplyRecognized()
