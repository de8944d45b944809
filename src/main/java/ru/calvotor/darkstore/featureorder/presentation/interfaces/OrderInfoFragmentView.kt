/*
 * Lets a presenter drive the order info screen: progress, four dialogs that each take one click
 * listener (suspend, heavy suspend, pending suspend, refuse), sending or copying a support
 * message, and toolbar text. The companion key names the order id extra.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import android.view.View

import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

interface OrderInfoFragmentView {
   fun showProgress()
   fun hideProgress()

   fun displaySuspendDialog(listener: View.OnClickListener)
   fun displayHeavySuspendDialog(listener: View.OnClickListener)
   fun displayPendingSuspendDialog(listener: View.OnClickListener)
   fun displayRefuseDialog(listener: View.OnClickListener)

   fun setToolbarText(caption: String)

   fun sendMsgSupport()
   fun copyMsgSupport()

   /**
    * One of two toolbar setters. This one fills the toolbar from a history section and its
    * details, while setActiveOrderToolbar uses a task type and order details, so the screen can
    * show both history and active orders.
    */
   fun setHistoryOrderToolbar(
      orderHistorySection: OrderHistorySection,
      orderHistoryDetails: OrderHistoryDetails
   )

   fun setActiveOrderToolbar(
      orderTaskType: OrderTaskType,
      orderDetails: OrderDetails
   )

   companion object {
      const val EXTRAS_ORDER_ID = "extras_order_id"
   }

}
