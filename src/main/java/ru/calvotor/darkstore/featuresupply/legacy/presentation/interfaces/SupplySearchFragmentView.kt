/*
 * Search screen callbacks: progress as one visibility flag, barcode handling, opening supply or
 * package tasks, barcode hint, and hiding the keyboard.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

interface SupplySearchFragmentView {
    fun onChangeProgressVisible(visible: Boolean)
    fun handleBarcode(barcode: String)
    fun startSupplyTaskActivity(supplyId: String)
    fun startSupplyPackageTaskActivity(packageId: String)
    fun showBarcodeHint()
    fun hideBarcodeHint()
    fun hideKeyboard()
}
