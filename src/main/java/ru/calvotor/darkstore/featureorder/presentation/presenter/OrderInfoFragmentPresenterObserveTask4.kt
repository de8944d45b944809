/*
 * Acts as a callback on customer call button states for a fixed order and task. Each call builds
 * details, then responsible buttons, then items, and passes the complete list to the presenter's
 * fragment adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField

/**
 * Rebuilds the order info list whenever the customer call button state changes.
 */
internal class OrderInfoFragmentPresenterObserveTask4(
    private val presenter: OrderInfoFragmentPresenter,
    private val order: OrderDetails,
    private val task: OrderTask,
) : (CustomerCallButtonState) -> Unit {

    override fun invoke(buttonState: CustomerCallButtonState) {
        val fields = mutableListOf<OrderInfoFragmentField>().apply {
            // The operation mode passed is null. The task's type, status and responsible fill the
            // other arguments.
            addAll(presenter.createOrderDetailsFields(order, task.type, task.status, task.responsible, null))
            addAll(
                presenter.createResponsibleButtonFields(
                    task,
                    order,
                    buttonState.type,
                )
            )
            addAll(presenter.createOrderItemsFields(order, task.type))
        }
        presenter.fragmentAdapter.replace(fields)
    }
}
