/*
 * Cancels a write-off task. The caller wraps a task id in RequestValues, and run logs that id and
 * hands it to WriteOffRepository.postWriteOffCancelTask. It then returns the WriteOffTask that the
 * repository produces.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask

/**
 * Отменить списание
 */
class PostWriteOffCancelTaskUseCase(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostWriteOffCancelTaskUseCase.RequestValues, WriteOffTask>() {

    /**
     * The repository's WriteOffTask is returned as is, and the id is not checked first. Nothing
     * here catches errors, so any exception thrown by the repository propagates out of run.
     */
    override suspend fun run(requestValues: RequestValues): WriteOffTask {
        Log.dr("PostWriteOffCancelTaskUseCase taskId:${requestValues.taskId}")
        return repository.postWriteOffCancelTask(requestValues.taskId)
    }

    data class RequestValues(
        val taskId: String,
    ) : BaseCoroutinesUseCase.RequestValues
}
