/*
 * Supply list screen callbacks: barcode handling, progress, error reporting, the no-active-shift
 * case, history navigation, empty state, scroll reset, and opening tasks keyed by supply, package,
 * parcel or roll cage id.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

interface SupplyListFragmentView {
    fun handleBarcode(barcode: String)
    fun showProgress()
    fun hideProgress()
    fun handleNoActiveShift()
    fun showError(e: Exception)
    /**
     * Both arguments have defaults, so either may be omitted; only text is nullable.
     */
    fun showLoadingFailedApiError(code: String = "", text: String? = "")
    fun showLoadingFailedNetworkError(text: String? = "")
    fun startSupplyHistoryActivity()
    fun setEmptyListView(empty: Boolean)
    fun startSupplyTaskActivity(supplyId: String)
    fun startSupplyPackageTaskActivity(packageId: String)
    fun startParcelPlacementTaskActivity(parcelId: String)
    fun startRootRollCageTaskActivity(rollCageId: String)
    fun resetScrollPosition()
}
