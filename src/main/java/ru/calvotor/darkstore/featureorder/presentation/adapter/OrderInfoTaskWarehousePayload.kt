/*
 * Wraps one warehouse in a data class that compares by value.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.task.OrderWarehouse

data class OrderInfoTaskWarehousePayload(
    val warehouse: OrderWarehouse
)
