/*
 * Keeps the view model's taskId equal to the id of the latest task emitted, and sets it to null
 * when the task is null.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask

internal class InventoryTaskIdCollector(
    private val viewModel: InventoryProductViewModel
) : FlowCollector<InventoryTask?> {
    override suspend fun emit(value: InventoryTask?) {
        this.viewModel.taskId = value?.taskId
    }
}
