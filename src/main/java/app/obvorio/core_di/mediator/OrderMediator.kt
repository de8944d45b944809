/*
 * Opens delivery, picking, shipping and admin lists from a Context, and clearing the delivery
 * cache suspends, so it needs a coroutine.
 */
package app.obvorio.core_di.mediator

import android.content.Context

interface OrderMediator {
    fun openDeliveryList(context: Context)
    fun openPickingList(context: Context)
    fun openShippingList(context: Context)
    fun openAdminList(context: Context)
    suspend fun clearDeliveryCache()
}
