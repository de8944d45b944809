/*
 * Declares opening each order list kind from a Context, plus a suspending delivery-cache clear
 * that callers must run inside a coroutine.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface OrderMediator {
    suspend fun clearDeliveryCache()
    fun openAcceptanceList(context: Context)
    fun openPickingList(context: Context)
    fun openDeliveryList(context: Context)
    fun openSelfPickupList(context: Context)
    fun openHubPickingList(context: Context)
    fun openShippingList(context: Context)
    fun openAdminList(context: Context)
}
