/*
 * Builds an order group's admin screen for each customer call button state. Stage, status,
 * responsible and operation mode come from the group, not from a task. The list is details, then
 * admin buttons when the account's role allows, then items unless the settings hide them.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.presentation.utils.isHideAdminOrderList
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField

/**
 * Rebuilds the admin view of an order group whenever the customer call button state changes.
 */
internal class OrderInfoFragmentPresenterObserveTask6(
    private val presenter: OrderInfoFragmentPresenter,
    private val order: OrderDetails,
    private val group: OrderGroupAdmin,
) : (CustomerCallButtonState) -> Unit {

    override fun invoke(buttonState: CustomerCallButtonState) {
        val fields = mutableListOf<OrderInfoFragmentField>().apply {
            addAll(
                presenter.createOrderDetailsFields(
                    order,
                    group.stage,
                    group.status,
                    group.responsible,
                    group.operationMode,
                )
            )
            // Accounts with neither the admin nor the goods manager role get no admin button
            // fields, so the items follow the details directly.
            if (presenter.account.hasAdminRole() || presenter.account.hasGoodsManagerRole()) {
                addAll(
                    presenter.createAdminButtonFields(
                        group,
                        order,
                        buttonState.type,
                    )
                )
            }
            // The item list is left out when the settings hide it for this group
            addAll(
                presenter.createOrderItemsFields(order, group.stage)
                    .takeUnless {
                        // When this check is true, takeUnless yields null and the empty list adds
                        // nothing. The item fields are still built before the check, and the
                        // settings are read again on every call.
                        group.isHideAdminOrderList(order, presenter.settingsContract.get().settings)
                    } ?: emptyList()
            )
        }
        presenter.fragmentAdapter.replace(fields)
    }
}
