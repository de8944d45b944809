/*
 * Contract for any component that receives and handles a barcode string.
 */
package ru.calvotor.darkstore.featureinventory.presentation.interfaces

interface BarcodeHandlerContract {
    fun handleBarcode(barcode: String)
}
