/*
 * Loads one inventory task by its id through the repository as a suspend call. run logs the
 * requested taskId, then passes it unchanged to repository.getInventoryTask and returns that
 * result as it is.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository

class GetInventoryTaskUseCase(
    private val repository: InventoryRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    InterceptableCoroutinesUseCase<GetInventoryTaskUseCase.RequestValues, InventoryTask>() {

    override suspend fun run(requestValues: RequestValues): InventoryTask {
        // Logging happens before the call, so the id is recorded even when loading fails.
        Log.dr("GetInventoryTaskUseCase, taskId:${requestValues.taskId}")
        return repository.getInventoryTask(requestValues.taskId)
    }

    /**
     * The task id is the only input; which task is loaded depends entirely on it.
     */
    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
