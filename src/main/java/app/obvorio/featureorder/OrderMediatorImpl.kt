/*
 * Gives other modules a way into the order feature. Four methods start order screens: delivery and
 * shipping both open DeliveryListActivity, each through its own start helper. A suspend method
 * clears the delivery cache by running a use case with no request values.
 */
package app.obvorio.featureorder

import android.content.Context

import app.obvorio.core_di.mediator.OrderMediator
import app.obvorio.featureorder.domain.usecase.delivery.ClearDeliveryCacheUseCase
import app.obvorio.featureorder.presentation.activity.AdminOrderListActivity
import app.obvorio.featureorder.presentation.activity.DeliveryListActivity
import app.obvorio.featureorder.presentation.activity.PickingListActivity
import app.obvorio.network.usecase.EmptyRequestValues

import javax.inject.Inject
import javax.inject.Provider

/**
 * The use case is injected through a Provider, so it is resolved only when clearDeliveryCache
 * runs, not when the mediator is built.
 */
class OrderMediatorImpl @Inject constructor(
    private val clearDeliveryCacheUseCaseProvider: Provider<ClearDeliveryCacheUseCase>
) : OrderMediator {

    override fun openDeliveryList(context: Context) {
        DeliveryListActivity.startForDelivery(context)
    }

    override fun openShippingList(context: Context) {
        DeliveryListActivity.startForShipping(context)
    }

    override fun openAdminList(context: Context) {
        AdminOrderListActivity.startForAdmin(context)
    }

    override suspend fun clearDeliveryCache() {
        clearDeliveryCacheUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)
    }

    override fun openPickingList(context: Context) {
        PickingListActivity.startForPicking(context)
    }
}
