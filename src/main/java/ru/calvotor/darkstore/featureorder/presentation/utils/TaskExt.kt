/*
 * Decides whether the product list should be hidden for a picking task that is still pending, on
 * an order with the DIRECT logistical strategy, when the hide-picking-products setting is enabled.
 * One extension checks an admin order group and the other checks the current task, using identical
 * conditions.
 */
package ru.calvotor.darkstore.featureorder.presentation.utils

import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

/**
 * A null receiver or null orderDetails makes the result false. The settings call is evaluated
 * last, only after the other conditions hold.
 */
internal fun OrderGroupAdmin?.isHideAdminOrderList(orderDetails: OrderDetails?, settings: IDarkstoreSettings): Boolean {
    val isDirect = orderDetails?.logisticalStrategy == LogisticalStrategy.DIRECT
    return this != null &&
            stage == OrderTaskType.PICKING &&
            status == OrderTaskStatus.PENDING &&
            isDirect &&
            settings.hasHidePickingProducts()
}

/**
 * This repeats the admin check, reading the task's type instead of the group's stage.
 */
internal fun OrderTask?.isHideCurrentOrderList(orderDetails: OrderDetails?, settings: IDarkstoreSettings): Boolean {
    val isDirect = orderDetails?.logisticalStrategy == LogisticalStrategy.DIRECT
    return this != null &&
            type == OrderTaskType.PICKING &&
            status == OrderTaskStatus.PENDING &&
            isDirect &&
            settings.hasHidePickingProducts()
}
