/*
 * Publishes each emitted shipment task to the view model and keeps the view model's stored task id
 * in step with it.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask

internal class ShipmentTaskCollector(private val viewModel: ShipmentProductViewModel) : FlowCollector<ShipmentTask?> {
    override suspend fun emit(value: ShipmentTask?) {
        viewModel.shipmentTask.postValue(value)
        // A null task sets both the LiveData value and shipmentTaskId to null.
        viewModel.shipmentTaskId = value?.taskId
    }
}
