/*
 * Use case that finishes a supply defect task by passing its id and version to the repository. Its
 * result type stays Any because the repository method returns Any.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class FinishTaskSupplyDefectUseCase(
    private val repository: SupplyDefectRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishTaskSupplyDefectUseCase.RequestValues, Any>() {

    data class RequestValues(
        val taskId: String,
        val taskVersion: Int
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Only the task id is logged. The version goes straight to the repository, and the
     * repository's result is returned as is.
     */
    override suspend fun run(requestValues: RequestValues): Any {
        Log.dr("FinishTaskSupplyDefectUseCase, taskId:${requestValues.taskId}")
        return repository.finishTask(requestValues.taskId, requestValues.taskVersion)
    }
}
