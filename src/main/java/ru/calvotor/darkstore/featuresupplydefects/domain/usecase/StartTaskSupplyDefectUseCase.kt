/*
 * Starts a supply-defect task by id and returns the task as the repository reports it after
 * starting. It has the same shape as GetSupplyDefectsTaskUseCase: a nested data class carries the
 * id, and run logs it and makes a single repository call. There is no try/catch, so a failing call
 * throws out of run.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class StartTaskSupplyDefectUseCase constructor(
    private val repository: SupplyDefectRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<StartTaskSupplyDefectUseCase.RequestValues, SupplyDefectTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyDefectTask {
        Log.dr("StartTaskSupplyDefectUseCase, taskId:" + requestValues.taskId)
        // There is no retry or guard against repeats here. Running the use case again calls
        // startTask again with the same id.
        return repository.startTask(requestValues.taskId)
    }

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
