/*
 * Loads a single write-off task by its id. run logs the requested id and passes it straight to the
 * repository, returning the task the repository produces.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask

class FetchWriteOffTaskUseCase(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<FetchWriteOffTaskUseCase.RequestValues, WriteOffTask>() {

    override suspend fun run(requestValues: RequestValues): WriteOffTask {
        Log.dr("FetchWriteOffTaskUseCase, taskId:${requestValues.taskId}")
        // Repository errors are not caught here, so they propagate out of run.
        return repository.fetchWriteOffTask(requestValues.taskId)
    }

    /**
     * Holds only the task id. Because it is a data class, two requests with the same id are equal.
     */
    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
