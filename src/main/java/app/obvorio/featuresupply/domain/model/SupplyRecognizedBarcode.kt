/*
 * Recognition result carrying only a task barcode, with no extra parsed parts.
 */
package app.obvorio.featuresupply.domain.model

import app.obvorio.featuresupply.presentation.model.SupplyTaskBarcode

data class SupplyRecognizedBarcode(val supplyTaskBarcode: SupplyTaskBarcode) :
    SupplyRecognized()
