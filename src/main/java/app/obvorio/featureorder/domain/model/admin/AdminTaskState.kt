/*
 * Stores admin cancellation comments in preferences, one entry per order, keyed by
 * ARG_CANCELLATION_ADMIN_COMMENT plus the order id. getCancellationArguments packs them into a
 * Bundle, and clearTaskPreferences removes them for the whole order group.
 */
package app.obvorio.featureorder.domain.model.admin

import android.os.Bundle
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.featureorder.domain.model.order.OrderDetails

internal class AdminTaskState(
    val preferences: PreferencesStorage,
    val orderGroup: OrderGroupAdmin
) {

    fun getCancellationArguments(order: OrderDetails): Bundle {
        // For orderId 42 the key is arg_cancellation_admin_comment_42, the same key
        // setCancellationArguments builds.
        val key = "$ARG_CANCELLATION_ADMIN_COMMENT${order.orderId}"
        val comment = preferences.getString(key, null)
        val extras = Bundle()
        extras.putString("extras_cancellation_comment", comment)
        extras.putString("extras_order_id", order.orderId)
        extras.putString("extras_logistical_strategy", order.logisticalStrategy.toString())
        return extras
    }

    fun setCancellationArguments(orderId: String, comment: String?) {
        val key = "$ARG_CANCELLATION_ADMIN_COMMENT$orderId"
        preferences.putString(key, comment)

    }

    /**
     * Removes only keys for orders in orderGroup, so comments saved for other order ids stay.
     */
    fun clearCancellationArguments() {
        orderGroup.orders.forEach {
            preferences.remove("$ARG_CANCELLATION_ADMIN_COMMENT${it.orderId}")
        }
    }

    fun clearTaskPreferences() {
        clearCancellationArguments()
    }

    companion object {
        internal const val ARG_CANCELLATION_ADMIN_COMMENT: String = "arg_cancellation_admin_comment_"
    }
}
