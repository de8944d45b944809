/*
 * Posts each emitted task to the view model's inventoryTask and copies the task's id into taskId,
 * which becomes null when no task is emitted.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask

internal class InventoryTaskPostCollector(
    private val viewModel: InventoryProductViewModel
) : FlowCollector<InventoryTask?> {
    override suspend fun emit(value: InventoryTask?) {
        viewModel.inventoryTask.postValue(value)
        viewModel.taskId = value?.taskId
    }
}
