/*
 * Starts a write-off task by its id and returns the WriteOffTask that the repository's start call
 * yields. The error interceptor and analytics are only passed through as overrides for the base
 * use case, and run itself never uses them.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask

class PostWriteOffTaskStartUseCase(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostWriteOffTaskStartUseCase.RequestValues, WriteOffTask>() {
    /**
     * The id is logged before the repository call, so it is written even if that call fails. run
     * has no try/catch, so any exception leaves it unchanged.
     */
    override suspend fun run(requestValues: RequestValues): WriteOffTask {
        Log.dr("PostWriteOffTaskStartUseCase, taskId:" + requestValues.taskId)
        return repository.postWriteOffTaskStart(taskId = requestValues.taskId)
    }



    /**
     * Holds only the task id. As a data class, two requests with the same id compare equal.
     */
    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
