/*
 * Finishes a write-off task. run logs the task id from RequestValues and returns the WriteOffTask
 * that WriteOffRepository.postWriteOffTaskFinish gives back for it.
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
 * Выполнить завершение списания
 */
class PostWriteOffTaskFinishUseCase(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostWriteOffTaskFinishUseCase.RequestValues, WriteOffTask>() {

    /**
     * The id is passed on without checks, so a blank or unknown taskId still reaches the
     * repository. Any exception the repository throws propagates out of run.
     */
    override suspend fun run(requestValues: RequestValues): WriteOffTask {
        Log.dr("PostWriteOffTaskFinishUseCase, taskId:${requestValues.taskId}")
        return repository.postWriteOffTaskFinish(requestValues.taskId)
    }

    data class RequestValues(
        val taskId: String,
    ) : BaseCoroutinesUseCase.RequestValues
}
