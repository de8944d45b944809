/*
 * Use case that reloads a supply defect task through the repository's forceFetchTask call rather
 * than getTask, and returns the task that call yields. It needs only a task id.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class ForceFetchSupplyDefectTaskUseCase(
    private val repository: SupplyDefectRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<ForceFetchSupplyDefectTaskUseCase.RequestValues, SupplyDefectTask>() {

    /**
     * Wraps the single task id so it fits the RequestValues type that the base use case expects.
     */
    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyDefectTask {
        Log.dr("ForceFetchSupplyDefectTaskUseCase taskId:${requestValues.taskId}")
        return repository.forceFetchTask(requestValues.taskId)
    }
}
