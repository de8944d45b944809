/*
 * Wraps a SupplyTaskBarcode as one SupplyRecognized case, compared by that barcode value.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyTaskBarcode

data class SupplyRecognizedBarcode(val supplyTaskBarcode: SupplyTaskBarcode): SupplyRecognized()
