/*
 * Lets a presenter show one chosen delivery destination, or open a picker dialog listing either
 * delivery destinations or warehouses.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderWarehouse

interface DeliveryStartFragmentView {

    fun showDeliveryDestination(orderDeliveryDestination: OrderDeliveryDestination)

    fun showDeliveryDestinationsDialog(deliveryDestinations: List<OrderDeliveryDestination>)

    fun showWarehouseDestinationsDialog(warehouses: List<OrderWarehouse>)
}
