/*
 * View contract for an order info screen that shows either an active order or a history entry,
 * each with its own toolbar setter. It also has refuse and suspend dialogs, support message
 * actions and progress.
 */
package app.obvorio.featureorder.presentation.interfaces

import android.view.View

import app.obvorio.featureorder.domain.model.history.OrderHistoryDetails
import app.obvorio.featureorder.domain.model.history.OrderHistorySection
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderTaskType

internal interface OrderInfoFragmentView {

    companion object {
        const val EXTRAS_ORDER_ID = "extras_order_id"
    }

    fun displayRefuseDialog(listener: View.OnClickListener)

    fun displaySuspendDialog(listener: View.OnClickListener)

    fun sendMsgSupport()

    fun copyMsgSupport()

    fun setActiveOrderToolbar(taskType: OrderTaskType, orderDetails: OrderDetails)

    fun setHistoryOrderToolbar(section: OrderHistorySection, historyDetails: OrderHistoryDetails)

    /**
     * Sets a plain-text title, unlike the two toolbar setters above that take model objects.
     */
    fun setToolbarText(titleText: String)

    fun showProgress()

    fun hideProgress()

}
