/*
 * Single-method view contract that receives a scanned barcode string.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

interface SupplyDocumentBarcodeScanFragmentView {
    fun handleBarcode(barcode: String)
}
