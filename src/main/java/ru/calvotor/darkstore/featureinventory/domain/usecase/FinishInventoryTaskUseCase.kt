/*
 * Finishes an inventory task by its id: run logs the id, then passes it to the repository and
 * returns the repository's InventoryTaskFinish result unchanged.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskFinish
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository

class FinishInventoryTaskUseCase(
    private val repository: InventoryRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishInventoryTaskUseCase.RequestValues, InventoryTaskFinish>() {

    /**
     * No try/catch here, so any repository exception leaves run as is and reaches whoever invoked
     * it.
     */
    override suspend fun run(requestValues: RequestValues): InventoryTaskFinish {
        // The log entry is tagged with the literal FinishCustomInventoryTask label, not the class
        // name, so search logs by that label.
        Log.dr("FinishCustomInventoryTask, taskId:${requestValues.taskId}")
        return repository.finishInventoryTask(requestValues.taskId)
    }

    /**
     * Holds only the task id, so as a data class two requests with the same id compare equal.
     */
    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
