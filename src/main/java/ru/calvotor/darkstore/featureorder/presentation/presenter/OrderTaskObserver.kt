/*
 * Reacts to each emitted OrderTask by refreshing the order-info screen for one order id. It finds
 * that order in the task, sets the toolbar and restarts the countdown through the presenter. It
 * then rebuilds the adapter's field list every time the call-button state emits. The inner
 * call-button observer captures the task, the order and the hide flag from the emission that
 * registered it. So later call-button changes redraw with those values until the next task
 * arrives.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.presentation.utils.isHideCurrentOrderList
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField

private class OrderTaskObserver(
    private val pickingViewModel: PickingTaskViewModel,
    private val presenter: OrderInfoFragmentPresenter,
    private val orderId: String,
    private val lifecycleOwner: LifecycleOwner
) : Observer<OrderTask> {
    override fun onChanged(task: OrderTask) {
        Log.dr("PickingTaskViewModel observed")
        // Computed once per task emission and reused by every call-button update registered below,
        // so the products stay hidden or shown until a new task comes in.
        val isHideProducts = task.isHideCurrentOrderList(
            pickingViewModel.currentOrder.value,
            presenter.settingsContract.get().settings
        )
        // Both early returns happen before the observer swap, so the call-button observer from the
        // previous task keeps running. This happens when the view is gone or the task no longer
        // holds this order id.
        val view = presenter.view.get() ?: return
        val order = task.getOrderById(orderId) ?: return

        view.setActiveOrderToolbar(task.type, order)

        presenter.updateCountDownTimer()

        // Each task emission replaces the observers this owner holds on the call-button state.
        pickingViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
        // Observing an already-set LiveData delivers its current value at once, so the field list
        // is rebuilt right away and not only on the next button change.
        pickingViewModel.customerCallButtonState.observe(lifecycleOwner) { customerCallButtonState ->
            val fields: MutableList<OrderInfoFragmentField> = mutableListOf()
            fields.addAll(
                presenter.createOrderDetailsFields(
                    order,
                    task.type,
                    task.status,
                    task.responsible,
                    null
                )
            )
            fields.addAll(
                presenter.createResponsibleButtonFields(
                    task,
                    order,
                    customerCallButtonState.type
                )
            )
            // Товары не добавляются, если список текущего заказа скрыт
            fields.addAll(
                presenter.createOrderItemsFields(order, task.type).takeIf { !isHideProducts } ?: emptyList()
            )
            // The list is replaced whole in this order: order details, then the responsible/call
            // buttons, then products when not hidden.
            presenter.fragmentAdapter.replace(fields)
        }
    }
}
