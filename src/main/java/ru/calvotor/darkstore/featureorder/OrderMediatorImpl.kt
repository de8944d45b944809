/*
 * Implements the OrderMediator entry points by starting the order feature's list activities and by
 * clearing the delivery cache. Each open method delegates to a static starter on one activity
 * class. PickingListActivity serves acceptance, picking and hub picking, and DeliveryListActivity
 * serves delivery and shipping. Only the admin entry records an analytics event before it
 * navigates.
 */
package ru.calvotor.darkstore.featureorder

import android.content.Context

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.coredi.mediator.OrderMediator
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.ClearDeliveryCacheUseCase
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminOrderListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupListActivity

import javax.inject.Provider

class OrderMediatorImpl(
    private val clearDeliveryCacheUseCaseProvider: Provider<ClearDeliveryCacheUseCase>,
    private val analytics: Analytics
) : OrderMediator {

    /**
     * Suspends until the use case finishes. Each call takes a use case from the Provider and
     * passes no request values.
     */
    override suspend fun clearDeliveryCache() {
        clearDeliveryCacheUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)
    }

    override fun openAcceptanceList(context: Context) {
        PickingListActivity.startWithAcceptance(context)
    }

    override fun openAdminList(context: Context) {
        // The event is sent before the admin activity is started.
        analytics.track("hv_admin_click_order_control_section")
        AdminOrderListActivity.startForAdmin(context)
    }

    override fun openDeliveryList(context: Context) {
        DeliveryListActivity.startForDelivery(context)
    }

    override fun openPickingList(context: Context) {
        PickingListActivity.startWithPicking(context)
    }

    override fun openHubPickingList(context: Context) {
        PickingListActivity.startWithHubPicking(context)
    }

    override fun openSelfPickupList(context: Context) {
        SelfPickupListActivity.startWithSelfPickup(context)
    }

    override fun openShippingList(context: Context) {
        DeliveryListActivity.startForShipping(context)
    }
}
