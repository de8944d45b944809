/*
 * Contract for a search screen: opening a task by id, toggling the barcode hint, barcode handoff,
 * progress visibility through a single flag, and keyboard dismissal.
 */
package app.obvorio.featuresupply.presentation.interfaces

interface SupplySearchFragmentView {
    fun startSupplyTaskActivity(taskId: String)
    fun hideBarcodeHint()
    fun showBarcodeHint()
    fun handleBarcode(barcode: String)
    fun onChangeProgressVisible(isVisible: Boolean)
    fun hideKeyboard()
}
