/*
 * View contract for a picking list: starting a picking task, showing the empty list and resetting
 * scroll, handling a missing active shift, and showing errors and progress.
 */
package app.obvorio.featureorder.presentation.interfaces

import app.obvorio.featureorder.domain.model.task.OrderTaskCompact

internal interface PickingListFragmentView {

    fun handleNoActiveShift()

    fun setEmptyListView(isGone: Boolean)

    fun resetScrollPosition()

    // error handle blocks

    fun showError(e: Exception)

    /**
     * Both arguments default to empty, and errorMsg may be null.
     */
    fun showLoadingFailedApiError(errorCode: String = "", errorMsg: String? = "")

    fun showLoadingFailedNetworkError(errorMsg: String? = "")

    fun showProgress()

    fun hideProgress()

    fun startPickingTask(pickingItem: OrderTaskCompact)

}
