/*
 * Starts a planned inventory task through the repository and returns the task that call yields.
 * run logs the taskId, then passes it unchanged to repository.startPlannedInventoryTask. The
 * errorInterceptor and analytics overrides are supplied to the interceptable base class.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository

class PostInventoryStartPlannedTaskUseCase(
    private val repository: InventoryRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    InterceptableCoroutinesUseCase<PostInventoryStartPlannedTaskUseCase.RequestValues, InventoryTask>() {

    override suspend fun run(requestValues: RequestValues): InventoryTask {
        // Logging happens before the start request, so the id is recorded even when the request
        // fails.
        Log.dr("PostInventoryStartPlannedTaskUseCase, taskId: ${requestValues.taskId}")
        return repository.startPlannedInventoryTask(requestValues.taskId)
    }

    /**
     * The task id alone decides which task is started.
     */
    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
