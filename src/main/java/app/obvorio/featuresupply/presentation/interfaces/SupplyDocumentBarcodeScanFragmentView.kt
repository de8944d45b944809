/*
 * One-method contract through which a scanned barcode string is handed to the implementing screen.
 */
package app.obvorio.featuresupply.presentation.interfaces

interface SupplyDocumentBarcodeScanFragmentView {
    fun handleBarcode(barcode: String)
}
