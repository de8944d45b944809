/*
 * Looks up one write-off task by its id and returns the repository's flow of Response-wrapped
 * WriteOffTask values rather than a single result. A caller builds RequestValues with the task id,
 * and run, the BaseFlowUseCase hook, adds only a debug log of that id before delegating to the
 * repository.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask

class GetWriteOffTaskUseCase(
    private val writeOffRepository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<GetWriteOffTaskUseCase.RequestValues, WriteOffTask>() {
    /**
     * The flow is passed back untouched, so what it emits and when, and any error state inside
     * Response, is decided entirely by the repository.
     */
    override suspend fun run(requestValues: RequestValues): Flow<Response<WriteOffTask>> {
        Log.dr("GetWriteOffTaskUseCase, taskId:" + requestValues.taskId)
        return writeOffRepository.getWriteOffTask(requestValues.taskId)
    }

    /**
     * The task id goes straight to the repository, with no check that it is non-blank.
     */
    data class RequestValues(
        val taskId: String
    ) : BaseFlowUseCase.RequestValues
}
