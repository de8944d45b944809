/*
 * Lists the calls a presenter can make on the delivery task list screen. These cover progress and
 * the empty state, and opening delivery, shipping or assignment tasks, either by an accepted order
 * id or by a full compact task. They also cover history, error reporting, action button visibility
 * and state, scroll reset and the free courier queue. The companion key names an extra that
 * carries the fragment type.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus

interface DeliveryListFragmentView {

    fun showProgress()

    fun hideProgress()

    fun setEmptyListView(isVisible: Boolean)

    fun startDeliveryTaskAccepted(orderId: String)

    fun startShippingTaskAccepted(orderId: String)

    fun startDeliveryTask(orderTask: OrderTaskCompact)

    fun startShippingTask(orderTask: OrderTaskCompact)

    fun startAssignmentTask(task: AssignmentTask)

    fun startDeliveryHistory()

    /**
     * title defaults to an empty string; message also defaults to empty but may be passed as null,
     * so implementers must handle both.
     */
    fun showLoadingFailed(title: String = "", message: String? = "")

    fun showLoadingFailedNetworkError(caption: String? = "")

    fun updateRecyclerLayoutManager(within: Boolean)

    fun setActionBtnVisibility(isVisible: Boolean)

    /**
     * status is nullable, so implementations must handle a missing task status alongside the
     * position.
     */
    fun setActionBtnState(executePosition: Int, status: OrderTaskStatus?)

    fun handleNoActiveShift()

    fun showFreeCourierQueueFragment()

    fun resetScrollPosition()

    fun showError(e: Exception)

    fun showAlreadyAcceptedOrders(orderIds: List<String>)

    companion object {
        const val EXTRAS_DELIVERY_FRAGMENT_TYPE = "extras_delivery_fragment_type"
    }
}
