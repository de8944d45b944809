/*
 * Bundles a warehouse, an optional due date and a display-control flag into one value.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import java.util.Date

import ru.calvotor.darkstore.featureorder.domain.model.task.OrderWarehouse

data class DeliveryStartGroupControlValue(
    val warehouse: OrderWarehouse,
    val dueDate: Date?,
    val displayControl: Boolean
)
