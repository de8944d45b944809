/*
 * Cancels an inventory task by its id: run logs the id, then passes it to the repository and
 * returns the InventoryTask the repository gives back.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository

class CancelInventoryTaskUseCase(
    private val repository: InventoryRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CancelInventoryTaskUseCase.RequestValues, InventoryTask>() {

    /**
     * The result is whatever task the repository returns for the cancellation, and nothing here
     * catches a repository failure, so it reaches whoever invoked run.
     */
    override suspend fun run(requestValues: RequestValues): InventoryTask {
        Log.dr("CancelInventoryTaskUseCase, taskId:${requestValues.taskId}")
        return repository.cancelInventoryTask(requestValues.taskId)
    }

    /**
     * Holds only the task id, so as a data class two requests with the same id compare equal.
     */
    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
