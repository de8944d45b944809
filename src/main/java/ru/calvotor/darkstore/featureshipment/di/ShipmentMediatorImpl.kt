/*
 * Opens the shipment task list screen for callers that hold only the ShipmentMediator interface,
 * by delegating to ShipmentTaskListActivity.start.
 */
package ru.calvotor.darkstore.featureshipment.di

import android.content.Context

import ru.calvotor.darkstore.coredi.mediator.ShipmentMediator
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskListActivity

class ShipmentMediatorImpl : ShipmentMediator {

    override fun openShipmentTaskList(context: Context) {
        ShipmentTaskListActivity.start(context)
    }

}
