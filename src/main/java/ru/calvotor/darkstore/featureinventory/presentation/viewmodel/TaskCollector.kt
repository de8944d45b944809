/*
 * Stores each emitted task on the view model and copies its taskId, so both fields are replaced
 * together by the latest emission.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask

private class TaskCollector(
    private val model: InventoryProductPartsViewModel
) : FlowCollector<InventoryTask> {
    override suspend fun emit(value: InventoryTask) {
        model.inventoryTask = value
        model.taskId = value.taskId
    }
}
