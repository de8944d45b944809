/*
 * Single-method contract for something that accepts a barcode string.
 */
package ru.calvotor.darkstore.common.interfaces.producthandler

interface BarcodeHandlerContract {
    fun handleBarcode(barcode: String)
}
