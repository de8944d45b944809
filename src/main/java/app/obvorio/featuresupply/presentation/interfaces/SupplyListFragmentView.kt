/*
 * Contract for the task list screen: progress toggling, barcode handoff, empty-list and scroll
 * control, navigation to a task or to history, and separate channels for generic exceptions, API
 * failures, network failures and the no-active-shift case.
 */
package app.obvorio.featuresupply.presentation.interfaces

interface SupplyListFragmentView {
    fun showProgress()
    fun hideProgress()
    fun handleBarcode(barcode: String)
    fun setEmptyListView(isGone: Boolean)
    fun resetScrollPosition()
    fun startSupplyTaskActivity(taskId: String)
    fun startSupplyHistoryActivity()
    fun showError(e: Exception)
    /**
     * Both parameters default to an empty string, but errorMsg is nullable, so the implementation
     * may receive null as well as an empty or filled text.
     */
    fun showLoadingFailedApiError(errorCode: String = "", errorMsg: String? = "")
    /**
     * Same default rule as above: the message may be empty or null.
     */
    fun showLoadingFailedNetworkError(errorMsg: String? = "")
    /**
     * A separate no-argument entry point, distinct from the error channels above.
     */
    fun handleNoActiveShift()
}
