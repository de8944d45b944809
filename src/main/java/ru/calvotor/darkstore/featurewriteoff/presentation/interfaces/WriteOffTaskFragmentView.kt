/*
 * Contract with one callback that hands a barcode string to the view.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.interfaces

interface WriteOffTaskFragmentView {
    fun handleBarcode(barcode: String)
}
