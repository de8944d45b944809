/*
 * View contract with two dialogs: one lists delivery destinations and one lists warehouses, each
 * built from the list passed in.
 */
package app.obvorio.featureorder.presentation.interfaces

import app.obvorio.featureorder.domain.model.order.OrderDeliveryDestination
import app.obvorio.featureorder.domain.model.task.OrderWarehouse

internal interface DeliveryStartFragmentView {

    fun showDeliveryDestinationsDialog(addresses: List<OrderDeliveryDestination>)

    fun showWarehouseDestinationsDialog(addresses: List<OrderWarehouse>)

}
