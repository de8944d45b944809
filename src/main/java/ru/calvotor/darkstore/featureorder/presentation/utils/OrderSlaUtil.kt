/*
 * Turns an order's due date into an SLA payload for list items: minutes left, or minutes over once
 * it is past due, plus the message resource and the optional prefix. It returns null when there is
 * no due date or when the order says not to show it.
 */
package ru.calvotor.darkstore.featureorder.presentation.utils

import androidx.annotation.StringRes
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.presentation.model.picking.OrderListItemSlaPayload

object OrderSlaUtil {
    fun getListOrderSla(
        orderDetails: OrderDetailsCompact,
        @StringRes pickingPrefix: Int? = null
    ): OrderListItemSlaPayload? {
        val dueDate = orderDetails.dueDate ?: return null
        return if (orderDetails.needDisplayDueDate()) {
            var diffInMins = dueDate.time - DateUtils.currentTimeMillis()
            val isOvertime = diffInMins < 0
            diffInMins = TimeUnit.MILLISECONDS.toMinutes(diffInMins).absoluteValue
            // Overdue minutes round up: 90 s late truncates to 1 and becomes 2, and 59 s late
            // becomes 1. Time left is only truncated, so 90 s left shows 1.
            if (isOvertime) diffInMins += 1
            val message = if (isOvertime)
                R.string.picking_sla_overtime_mins
            else
                R.string.picking_sla_time_mins
            OrderListItemSlaPayload(diffInMins, isOvertime, message, pickingPrefix)
        } else null
    }
}
