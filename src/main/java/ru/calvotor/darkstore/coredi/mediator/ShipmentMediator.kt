/*
 * Declares one action that opens the shipment task list from a Context.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface ShipmentMediator {

    fun openShipmentTaskList(context: Context)
}
