/*
 * Stores admin cancellation comments per order in PreferencesStorage, under a key made of a fixed
 * prefix plus the order id. setCancellationArguments writes a comment, getCancellationArguments
 * reads it back into a Bundle together with order fields, and clearCancellationArguments deletes
 * the comments for every order in orderGroup.
 */
package ru.calvotor.darkstore.featureorder.domain.model.admin

import android.os.Bundle
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails

class AdminTaskState(
    val preferences: PreferencesStorage,
    val orderGroup: OrderGroupAdmin
) {

    companion object {
        /**
         * This is only the key prefix; for order id "42" the full key is
         * arg_cancellation_admin_comment_42.
         */
        const val ARG_CANCELLATION_ADMIN_COMMENT = "arg_cancellation_admin_comment_"
    }

    fun getCancellationArguments(order: OrderDetails): Bundle {
        // The default is null, so an order with no stored comment yields a null comment in the
        // Bundle.
        val comment = preferences.getString(ARG_CANCELLATION_ADMIN_COMMENT + order.orderId, null)
        return Bundle().apply {
            putString("extras_cancellation_comment", comment)
            putString("extras_order_id", order.orderId)
            putString(
                "extras_logistical_strategy",
                order.logisticalStrategy.toString()
            )
        }
    }

    fun setCancellationArguments(orderId: String, comment: String?) {
        preferences.putString(ARG_CANCELLATION_ADMIN_COMMENT + orderId, comment)
    }

    fun clearCancellationArguments() {
        // Only orders currently in orderGroup are cleared; comments stored for other order ids
        // stay.
        orderGroup.orders.forEach { order ->
            preferences.remove(ARG_CANCELLATION_ADMIN_COMMENT + order.orderId)
        }
    }

    fun clearTaskPreferences() {
        clearCancellationArguments()
    }
}
