/*
 * Callbacks that a delivery list screen gives its driver: opening delivery, shipping, assignment
 * and history screens, showing errors and progress, and updating list and action-button layout.
 * The caller holds all the state.
 */
package app.obvorio.featureorder.presentation.interfaces

import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus

import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask

internal interface DeliveryListFragmentView {

    companion object {
        /**
         * Key under which the delivery fragment type is passed; the sender and the reader must
         * both use this constant.
         */
        const val EXTRAS_DELIVERY_FRAGMENT_TYPE = "extras_delivery_fragment_type"
    }

    fun showAlreadyAcceptedOrders(listOfOrders: List<String>)

    fun showFreeCourierQueueFragment()

    fun startDeliveryHistory()

    fun handleNoActiveShift()

    // error handle blocks

    fun showError(e: Exception)

    /**
     * Both arguments default to empty, so callers may pass neither, and errorMsg may also be null.
     */
    fun showLoadingFailed(errorCode: String = "", errorMsg: String? = "")

    fun showLoadingFailedNetworkError(errorMsg: String? = "")

    fun showProgress()

    fun hideProgress()

    fun startDeliveryTask(deliveryItem: OrderTaskCompact)

    fun startDeliveryTaskAccepted(taskId: String)

    fun startShippingTask(deliveryItem: OrderTaskCompact)

    fun startShippingTaskAccepted(taskId: String)

    fun setActionBtnVisibility(isVisible: Boolean)

    fun updateRecyclerLayoutManager(hasFooter: Boolean)

    fun resetScrollPosition()

    fun setActionBtnState(quantity: Int, taskStatus: OrderTaskStatus?)

    fun setEmptyListView(isVisible: Boolean)
    // assignment
    fun startAssignmentTask(assignmentTask: AssignmentTask)
}
