/*
 * Rebuilds the order screen for a fixed order and task on each customer call button state. It
 * concatenates details, responsible buttons and items in that order and sends the list to the
 * fragment adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField

/**
 * Rebuilds the order info list in maintain mode whenever the customer call button state changes.
 */
internal class OrderInfoFragmentPresenterObserveTask2(
    private val presenter: OrderInfoFragmentPresenter,
    private val order: OrderDetails,
    private val task: OrderTask,
) : (CustomerCallButtonState) -> Unit {
    override fun invoke(buttonState: CustomerCallButtonState) {
        val fields = mutableListOf<OrderInfoFragmentField>().apply {
            // Unlike the other task callbacks here, which pass null, this one builds the detail
            // fields with OrderOperationMode.MAINTAIN. Only this argument sets it apart from them.
            addAll(presenter.createOrderDetailsFields(order, task.type, task.status, task.responsible, OrderOperationMode.MAINTAIN))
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
